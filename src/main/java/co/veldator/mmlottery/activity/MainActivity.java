/*
 * Hosts the main screen, where a navigation drawer swaps fragments into R.id.frame_container; the
 * activity also schedules a daily AlarmService run and turns finished downloads into a
 * notification. onCreate binds the toolbar and builds the drawer, then uses the drawer for the
 * settings selection and the login-dependent Logout footer item, so setUpDrawer must run before
 * those steps. Login state is read from Pref's auth token: a non-empty token adds Logout (id 18)
 * and makes the Dealer item open DealerFragment. Logout drops the stored agent and Pref data and
 * removes the footer item; an Agent bus event adds it back.
 */
package co.veldator.mmlottery.activity;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.NotificationCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.data.model.Agent;
import co.veldator.mmlottery.fragment.AboutAppFragment;
import co.veldator.mmlottery.fragment.AboutFragment;
import co.veldator.mmlottery.fragment.AboutVeldaTorFragment;
import co.veldator.mmlottery.fragment.DealerFragment;
import co.veldator.mmlottery.fragment.DealerLoginFragment;
import co.veldator.mmlottery.fragment.DivisionsFragment;
import co.veldator.mmlottery.fragment.HomeFragment;
import co.veldator.mmlottery.fragment.RedeemFragment;
import co.veldator.mmlottery.fragment.SettingsFragment;
import co.veldator.mmlottery.service.AlarmService;
import co.veldator.mmlottery.util.BusProvider;
import co.veldator.mmlottery.util.DataUtils;
import co.veldator.mmlottery.util.Pref;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;

import java.util.Calendar;

public class MainActivity extends BaseActivity {
	/**
	 * Set up in onCreate so that neither Back nor an outside touch dismisses it, which means
	 * whoever shows it must also dismiss it.
	 */
	private ProgressDialog dialog;
	/**
	 * Built in setUpDrawer and null until then, so any code in onCreate that touches it must come
	 * after that call.
	 */
	public Drawer navigation = null;
	private AccountHeader headerResult = null;
	public class TestData {
		public String message;
	}
	private String status = "";
	@Bind(R.id.toolbar) Toolbar mToolbar;
	/**
	 * Registered for ACTION_DOWNLOAD_COMPLETE in onCreate and unregistered in onDestroy; the two
	 * must stay paired, since unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// -1 is the fallback when the broadcast carries no download id, and such broadcasts
			// post nothing.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if (downloadId != -1) {
				NotificationManager mNotificationManager;
				mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				Intent viewDownloads = new Intent();
				viewDownloads.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
				// The current time cast to int is the request code, giving each notification its
				// own PendingIntent; tapping it opens the system downloads list.
				PendingIntent pIntent = PendingIntent.getActivity(MainActivity.this, (int) System.currentTimeMillis(), viewDownloads, 0);
				Notification mNotification = new NotificationCompat.Builder(MainActivity.this).setContentTitle(getResources().getString(R.string.app_name)).setContentText("Download complete").setSmallIcon(R.drawable.ic_launcher).setContentIntent(pIntent).setAutoCancel(true).build();
				// With the fixed id 1900, a later completion replaces the earlier notification
				// instead of stacking, and auto-cancel removes it once tapped.
				mNotificationManager.notify(1900, mNotification);
			}
		}
	};

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must come before setSupportActionBar and setUpDrawer, because both read mToolbar.
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);
		setUpDrawer(savedInstanceState);

		dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("Loading...");

		// Callers that want Settings open set this extra: selecting sticky footer item 16 with
		// fireOnClick true runs the drawer listener, which loads SettingsFragment.
		boolean fromSetting = getIntent().getBooleanExtra("from_setting", false);
		if (fromSetting) {
			navigation.setStickyFooterSelection(16, true);
		}

		startService();

		// A non-empty auth token means a logged-in dealer, so the Logout item is added after
		// Settings and lands at footer position 1.
		if (!Pref.getInstance(getBaseContext()).getAuthToken().equals("")) {
			Agent agent = (Agent) DataUtils.ReadObject(getBaseContext(), "agent");
			PrimaryDrawerItem logout = new PrimaryDrawerItem().withName("Logout").withIcon(GoogleMaterial.Icon.gmd_exit_to_app).withIdentifier(18);
			navigation.addStickyFooterItem(logout);
		}

		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(receiver, filter);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * Otto calls this when an Agent is posted on the bus while the activity is registered; it
	 * shows DealerFragment and adds the Logout footer item.
	 */
	@Subscribe public void getFileList(Agent agent) {
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, DealerFragment.newInstance()).commit();
		PrimaryDrawerItem logout = new PrimaryDrawerItem().withName("Logout").withIcon(GoogleMaterial.Icon.gmd_exit_to_app).withIdentifier(18);
		navigation.addStickyFooterItem(logout);

	}

	/**
	 * Identifiers: Home 11, About 12, Redeem 13, App 14, VeldaTor 15, Settings 16, Dealer 17, Shops
	 * 19; 18 is kept for Logout. Display order follows addDrawerItems, not the ids.
	 */
	void setUpDrawer(Bundle savedInstanceState) {

		// The header shows the drawer_logo image with black text, and with its selection list
		// turned off it offers no account switcher.
		headerResult = new AccountHeaderBuilder().withActivity(this).withSavedInstance(savedInstanceState).withHeaderBackground(R.drawable.drawer_logo).withHeaderBackgroundScaleType(ImageView.ScaleType.CENTER_INSIDE).withSelectionListEnabled(false).withTextColor(getResources().getColor(android.R.color.black)).build();

		PrimaryDrawerItem home = new PrimaryDrawerItem().withName(getString(R.string.menu_home)).withIcon(GoogleMaterial.Icon.gmd_home).withIdentifier(11);
		PrimaryDrawerItem about = new PrimaryDrawerItem().withName(R.string.menu_about).withIcon(GoogleMaterial.Icon.gmd_info).withIdentifier(12);
		PrimaryDrawerItem redeem = new PrimaryDrawerItem().withName(R.string.menu_redeem).withIcon(GoogleMaterial.Icon.gmd_redeem).withIdentifier(13);
		PrimaryDrawerItem app = new PrimaryDrawerItem().withName(R.string.menu_app_about).withIcon(GoogleMaterial.Icon.gmd_info_outline).withIdentifier(14);
		PrimaryDrawerItem veldator = new PrimaryDrawerItem().withName(R.string.menu_veldator_about).withIcon(GoogleMaterial.Icon.gmd_info).withIdentifier(15);

		PrimaryDrawerItem dealer = new PrimaryDrawerItem().withName(R.string.menu_dealer_login).withIcon(GoogleMaterial.Icon.gmd_account_circle).withIdentifier(17);
		PrimaryDrawerItem settings = new PrimaryDrawerItem().withName(R.string.menu_settings).withIcon(GoogleMaterial.Icon.gmd_settings).withIdentifier(16);
		PrimaryDrawerItem shops = new PrimaryDrawerItem().withName(R.string.drawer_item_to_download_shops).withIcon(GoogleMaterial.Icon.gmd_shop_two).withIdentifier(19);

		// Settings goes to the sticky footer at position 0, so the Logout item added later sits at
		// position 1, which case 18 depends on.
		navigation = new DrawerBuilder().withActivity(this)
				.withToolbar(mToolbar)
				.withAccountHeader(headerResult)
				.addDrawerItems(home,about,redeem,app,dealer,veldator,shops)
				.addStickyDrawerItems(settings)
				.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
					// Items are told apart by identifier, not position, so reordering
					// addDrawerItems does not change which fragment each item opens.
					@Override public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

						if (drawerItem != null) {
							switch (drawerItem.getIdentifier()) {
								case 11:
									setTitle(R.string.menu_home);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, HomeFragment.newInstance()).commit();
									break;
								case 12:
									setTitle(R.string.menu_about);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, AboutFragment.newInstance()).commit();
									break;
								case 13:
									setTitle(R.string.menu_redeem);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, RedeemFragment.newInstance()).commit();
									break;
								case 14:
									setTitle(R.string.menu_app_about);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, AboutAppFragment.newInstance()).commit();
									break;
								case 15:
									setTitle(R.string.menu_veldator_about);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, AboutVeldaTorFragment.newInstance()).commit();
									break;

								case 16:
									setTitle(R.string.menu_settings);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, SettingsFragment.newInstance()).commit();
									break;

								// Both branches set the same title; the auth token alone decides
								// between the dealer screen and the login form.
								case 17:
									if (!Pref.getInstance(getBaseContext()).getAuthToken().equals("")) {
										setTitle(R.string.menu_dealer_login);
										getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, DealerFragment.newInstance()).commit();
									}
									else {
										setTitle(R.string.menu_dealer_login);
										getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, DealerLoginFragment.newInstance()).commit();
									}
									break;
								// Removes footer position 1, which is the Logout item, then drops
								// the stored agent and Pref data and shows the login form.
								case 18:
									BusProvider.getInstance().unregister(this);
									navigation.removeStickyFooterItemAtPosition(1);
									DataUtils.DeleteObject(getBaseContext(), "agent");
									Pref.getInstance(getBaseContext()).clearAll();
									setTitle(R.string.menu_dealer_login);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, DealerLoginFragment.newInstance()).commit();
									Toast.makeText(MainActivity.this, "Logged out successfully", Toast.LENGTH_SHORT).show();
									break;

								case 19:
									setTitle(R.string.drawer_item_to_download_shops);
									getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, DivisionsFragment.newInstance()).commit();
									break;
							}
						}
						// Returning false lets the drawer close after the click.
						return false;
					}
				})
				.withSavedInstance(savedInstanceState)
				.withShowDrawerOnFirstLaunch(true)
				.build();
		// Home, id 11, is selected on every creation, and the selection runs the listener, which
		// loads HomeFragment.
		navigation.setSelection(11);
	}

	/**
	 * Schedules AlarmService daily at 09:00:00 local time. If 09:00 has already passed, the first
	 * alarm is tomorrow's. Request code 1988 with
	 * FLAG_UPDATE_CURRENT reuses one PendingIntent, so each onCreate replaces the alarm instead of
	 * adding another. RTC does not wake the device.
	 */
	void startService() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Only hour, minute and second are reset below, so the milliseconds of the current time
		// carry over into the trigger time.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 9);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// For example, at 10:15 the calendar reads today 09:00, which is before now, so it moves
		// to tomorrow 09:00; at 08:00 it stays today.
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(MainActivity.this, AlarmService.class);
		PendingIntent pendingIntent = PendingIntent.getService(MainActivity.this, 1988, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	/**
	 * Holds the time of the previous Back press in milliseconds; it starts at 0, so the first
	 * press only shows the toast.
	 */
	private long back_pressed;

	@Override public void onBackPressed() {
		// For example, presses at 10,000 ms and 11,500 ms finish the activity because 11,500 <
		// 12,000, while a second press at 12,500 would show the toast again.
		if (System.currentTimeMillis() < back_pressed + 2000) {
			finish();
		}
		else {
			Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
		}
		// Updated on every press, so each toast opens a fresh two-second window.
		back_pressed = System.currentTimeMillis();
	}

	/**
	 * Shows a one-button alert with the given title and message, and its OK button only dismisses
	 * it.
	 */
	void showErrorDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.show();
	}

}
