// Replacement for the QRGenerator library's QRGContents (not served on Maven Central): the
// content type names. Only plain text is used by the app.
package androidmads.library.qrgenearator;

public final class QRGContents {

    private QRGContents() {
    }

    public static final class Type {
        /** Plain text: the data is encoded as it is. */
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
