/*
 * Dialog fragment that shows fixed Arabic terms text and closes from its OK view. onCreateView
 * inflates the layout and binds views through ButterKnife, onViewCreated fills the text, and
 * onDestroyView releases the bindings. The bound fields are therefore usable only between those
 * two callbacks.
 */
package atw.atw.mazayabonus.terms_and_condition;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class TermsFragment extends DialogFragment {

    /**
     * Set only in onCreateView; onDestroyView must release it.
     */
    Unbinder unbinder;
    @BindView(R.id.terms_txt)
    TextView termsTxt;
    @BindView(R.id.terms_ok_txt)
    TextView termsOkTxt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_terms, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text is a literal here, not read from resources or arguments, so every showing is
        // identical. Changing it means editing this string, whose sections are separated by
        // newline characters.
        String txt = "أولا: الاشتراك والتجديد ومدة الاشتراك:\n" +
                "\n" +
                "للاشتراك يقوم الطرف الثاني بدفع قيمة البطاقة المستحقة كامل للطرف الاول وبناء على ذلك تم تفعيل واصدار " +
                "البطاقة الطرف الثاني وفى حال انتهاء مدة العضوية يمكن للطرف الثاني التجديد مع دفع الرسوم بدأ مدة " +
                "الاشتراك من تاريخ اصدار البطاقة للعميل وحتى سنه ميلادية ما لم يخل العميل ببنود هذه الاتفاقية.\n" +
                "\n" +
                "\n" +
                "ثانيا: الدعم الفني:\n" +
                "\n" +
                "يقوم مزود الخدمة بتوفير الدعم الفني للمشترك من خلال وسائل التواصل المتاحة وخلال فترات الدوام بدون " +
                "أي تكاليف على العميل ويشمل الدعم معالجة اى اخطاء او مشاكل قد تظهر للعميل حين استخدام البطاقة في " +
                "الاماكن التابعة للخصومات او العروض\n" +
                "\n" +
                "ثالثا: الاحكام العامة:\n" +
                "\n" +
                "يتم الغاء العضوية نهائيا اذا ثبت استخدامها من شخص غير العميل الذى تم اصدار الاشتراك باسمه.\n" +
                "\n" +
                "\n" +
                "رابعا: الخصوصية:\n" +
                "\n" +
                "تحرص مؤسسة النخبة على عدم اعطاء معلومات اى عميل لشركات و مؤسسات اخرى لاحترام خصوصية كل عميل لما تقوم بحفظ المعلومات لديها من اجل اسال العروض والخصومات للعميل والتنبيهات الخاصة بالبطاقة او الشركات المانحة للخصم من اجل تطوير البطاقة.\n" +
                "\n" +
                "\n" +
                "خامسا: كامل الاتفاق:\n" +
                "\n" +
                "يتمثل هذا العقد كامل الاتفاق بين الطرفين ولا توجد اى التزامات اخرى على اي منهما تجاه الاخر سوى المنصوص عليها فيه ما لم يتم الاتفاق على خلاف ذلك خطيا في وقت لاحق وبتوقيع كلا الطرفين";

        termsTxt.setText(txt);
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so any input
     * must go through arguments, not constructor parameters.
     */
    public TermsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references after teardown; a second unbind without a new bind throws.
        unbinder.unbind();
    }

    @OnClick(R.id.terms_ok_txt)
    public void onViewClicked() {
        // Only closes the dialog; no result is passed back.
        dismiss();
    }
}
