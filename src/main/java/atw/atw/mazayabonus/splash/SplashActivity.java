/*
 * Plays a bundled splash video, then sends the user on. When playback completes, a stored API
 * token leads to the coupons map if the launch intent carries a "type" extra of "1", with the
 * "lat" and "lng" extras passed along, and to the home screen otherwise. Without a token it opens
 * login. In each case the splash then finishes. create_spalsh_screen runs the same routing after a
 * one-second wait on a background thread instead of waiting for the video.
 */
package atw.atw.mazayabonus.splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.VideoView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupons_map.ui.activities.CouponsMapActivity;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

public class SplashActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {
	@BindView(R.id.splash_video)
	VideoView  splashVideo;
	@BindView(R.id.splash)
	ImageView  splash;
	/**
	 * Extra key under which the coupon map receives the LatLng built from the notification's "lat"
	 * and "lng" extras.
	 */
	public static final String LATLNG_KEY = "CouponMapLatLngKey";
	/**
	 * Built from the application-wide App.app context at construction, so it is ready before
	 * onCreate; both routing paths read the token through it.
	 */
	SharedPreferenceManagerImpl sharedPreferenceManager = new
			SharedPreferenceManagerImpl(App.app);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Binding must come before createVideoSplash, because splashVideo is only assigned here
		// and would otherwise be null.
		ButterKnife.bind(this);
		createVideoSplash();
	}

	public void create_spalsh_screen() {
		// The sleep runs off the main thread so the UI is not blocked. Any exception thrown during
		// routing is caught and discarded, and finish is then skipped.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(1000);
					if (sharedPreferenceManager.getApiToken() != null) {
						Log.i("SharedPreferenceToken", sharedPreferenceManager.getApiToken());

						// A "type" extra other than "1" goes home like a plain launch.
						if (getIntent().getExtras() != null && "1".equals(getIntent().getExtras().get("type"))) {

							if (getIntent().getExtras().get("type").equals("1")) {
								Log.d("MessageNotification", getIntent().getExtras().getString("type"));
								Intent notifyAdded = new Intent(getBaseContext(), CouponsMapActivity.class);
								// Double.parseDouble throws when "lat" or "lng" is absent or not a
								// number; for example "24.5" parses to 24.5.
								notifyAdded.putExtra(LATLNG_KEY,
										new LatLng(Double.parseDouble(getIntent().getExtras().getString("lat")),
												Double.parseDouble(getIntent().getExtras().getString("lng"))));
								String lat = getIntent().getExtras().getString("lat");
								String lng = getIntent().getExtras().getString("lng");
								Log.i("SplashLatNotify", lat);
								Log.i("SplashLngNotify", lng);
								startActivity(notifyAdded);
							}
						} else {
							Intent homeIntent = new Intent(getBaseContext(), HomeActivity.class);
							startActivity(homeIntent);
						}

					} else if (sharedPreferenceManager.getApiToken() == null) {
						// A missing token sends the user to log in, whatever extras the launch
						// intent carries.
						startActivity(new Intent(getBaseContext(), LoginActivity.class));
					}
					finish();
				} catch (Exception e) {

				}
			}
		};
		timer.start();
	}

	private void createVideoSplash() {
		// An android.resource URI built from the package name and the raw resource id lets
		// VideoView play the clip bundled in the app.
		Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
		splashVideo.setVideoURI(video);
		// Both listeners are registered before start, so the end of playback or an error reaches
		// this activity.
		splashVideo.setOnCompletionListener(this);
		splashVideo.setOnErrorListener(this);
		splashVideo.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Like the timer path, this finishes the splash so it does not stay on the back stack.
		if (sharedPreferenceManager.getApiToken() != null) {
			Log.i("SharedPreferenceToken", sharedPreferenceManager.getApiToken());

			// A "type" extra other than "1" goes home like a plain launch.
			if (getIntent().getExtras() != null && "1".equals(getIntent().getExtras().get("type"))) {

				if (getIntent().getExtras().get("type").equals("1")) {
					Log.d("MessageNotification", getIntent().getExtras().getString("type"));
					Intent notifyAdded = new Intent(getBaseContext(), CouponsMapActivity.class);
					notifyAdded.putExtra(LATLNG_KEY,
							new LatLng(Double.parseDouble(getIntent().getExtras().getString("lat")),
									Double.parseDouble(getIntent().getExtras().getString("lng"))));
					String lat = getIntent().getExtras().getString("lat");
					String lng = getIntent().getExtras().getString("lng");
					Log.i("SplashLatNotify", lat);
					Log.i("SplashLngNotify", lng);
					startActivity(notifyAdded);
				}
			} else {
				Intent homeIntent = new Intent(getBaseContext(), HomeActivity.class);
				startActivity(homeIntent);
			}

		} else if (sharedPreferenceManager.getApiToken() == null) {
			// With no token, login opens even when the launch came from a notification.
			startActivity(new Intent(getBaseContext(), LoginActivity.class));
		}
		finish();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false marks the error as not handled here, which leaves it to VideoView's own
		// error handling.
		return false;
	}
}
