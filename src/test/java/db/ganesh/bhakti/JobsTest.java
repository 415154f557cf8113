/*
 * Drives the app through Robolectric, starting from its launcher activity, and checks each screen
 * by the intents it starts, the views it shows and the string resources it uses. Host.launch
 * starts the home screen, and the house-ad tests first serve a feed folder with Host.serve, which
 * stopFeed shuts after each test. A tap returns the next started intent, which open turns into the
 * activity that the intent names.
 */
package db.ganesh.bhakti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * One test for each job of the app, each started from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * The application context, so resource lookups here see the same values as the app.
	 */
	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set only by tests that serve a feed, so stopFeed skips the stop while it is null.
	 */
	HttpServer feed;

	@Before
	public void runTasksInline() {
		// Runs each AsyncTask's background work on the calling thread instead of a pool, so no
		// test has to wait on another thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopFeed() {
		if (feed != null) {
			feed.stop(0);
		}
	}

	private String string(int id) {
		return context.getString(id);
	}

	private void goOffline() {
		// Clearing the active network makes ConnectionDetector report no connection, because it
		// treats a null network as offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Taps the view and returns the intent that the activity started. */
	private Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null when the tap started no activity, which the offline tests rely on.
		return shadowOf(activity).getNextStartedActivity();
	}

	private Activity open(Intent intent) throws Exception {
		// Passes the intent on so its extras reach onCreate; setup takes the activity through to a
		// resumed, visible state.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private Intent tapRow(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.listView);
		assertTrue(list.getAdapter() instanceof List_Adapter_SMS);
		// The position serves as both the row index and the id, and the click reaches the listener
		// that the activity set.
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertShows(Intent intent, int title, int details) {
		// Display must be the target and must get the title and text as its Title and Details
		// extras.
		assertEquals(Display.class.getName(), intent.getComponent().getClassName());
		assertEquals(string(title), intent.getStringExtra("Title"));
		assertEquals(string(details), intent.getStringExtra("Details"));
	}

	/** Starts the app and lets the frames run that the loaded ad waits behind. */
	private Activity launchAndLoad() throws Exception {
		Activity home = Host.launch();
		// Moving the paused main clock on by a second lets queued frames and posted work run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return home;
	}

	private void assertAdHidden(Activity home) {
		assertEquals(View.GONE, home.findViewById(R.id.imgViewNative).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.lblNative).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.imgAd).getVisibility());
	}

	@Test
	public void startScreenShowsTheMenuInTheAppFont() throws Exception {
		Activity home = Host.launch();
		assertTrue(home instanceof HomePage);
		int[] buttons = { R.id.btnAboutGanpati, R.id.btn108Name, R.id.btnChalisa, R.id.btnAarti, R.id.btnMantra,
				R.id.btnRingtones, R.id.btnSMS, R.id.btnMoreApps, R.id.btnRate };
		int[] titles = { R.string.ganesh_info_title, R.string.ganesh_108_title, R.string.ganesh_chalisa_title,
				R.string.aarti_title, R.string.ganesh_mantra_title, R.string.ringtones_title, R.string.message_title,
				R.string.moreapp_title, R.string.rate_title };
		// buttons and titles are parallel arrays: entry i of one pairs with entry i of the other.
		for (int i = 0; i < buttons.length; i++) {
			Button button = home.findViewById(buttons[i]);
			assertEquals(string(titles[i]), button.getText().toString());
			// Checks that each button's typeface was built from the SHRUTIB.TTF asset.
			assertEquals("SHRUTIB.TTF", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
		}
		// MobileAds keeps only the id it was initialized with, so this checks that the app passed
		// its admob_app_id.
		assertEquals(string(R.string.admob_app_id), MobileAds.appId);
	}

	@Test
	public void houseAdShowsOneCampaignAndOpensItsUrl() throws Exception {
		feed = Host.serve(Paths.get("stubs/feed"));
		Activity home = launchAndLoad();
		ImageView image = home.findViewById(R.id.imgViewNative);
		// isShown needs the view and all its ancestors to be visible, and a drawable shows that an
		// image was set.
		assertTrue(image.isShown() && image.getDrawable() != null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.imgAd).getVisibility());
		TextView label = home.findViewById(R.id.lblNative);
		assertTrue(label.isShown());
		// Finds the campaign the label shows by matching its text against each CampDesc; the
		// matching CampURL becomes the expected link.
		JSONArray campaigns = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/ads.json")))).getJSONArray("Campaign");
		String url = null;
		for (int i = 0; i < campaigns.length(); i++) {
			if (campaigns.getJSONObject(i).getString("CampDesc").equals(label.getText().toString())) {
				url = campaigns.getJSONObject(i).getString("CampURL");
			}
		}
		// Tapping the ad's container must open that campaign's URL with ACTION_VIEW; if no
		// description matched, url stays null and the check fails.
		Intent opened = tap(home, R.id.linearNative);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	@Test
	public void houseAdStaysHiddenOffline() throws Exception {
		feed = Host.serve(Paths.get("stubs/feed"));
		// Goes offline before launch, so the connection check already fails when the home screen
		// starts.
		goOffline();
		Activity home = launchAndLoad();
		assertAdHidden(home);
		assertNull(tap(home, R.id.linearNative));
	}

	@Test
	public void houseAdStaysHiddenOnABadFeed() throws Exception {
		Path bad = Files.createTempDirectory("feed");
		// Campaign is a plain string here instead of an array as in the served feed, so the ad
		// must stay hidden.
		Files.write(bad.resolve("ads.json"), "{\"Campaign\":\"none\"}".getBytes());
		feed = Host.serve(bad);
		assertAdHidden(launchAndLoad());
	}

	@Test
	public void backOffersExitAndInstall() throws Exception {
		Activity home = Host.launch();
		// On the home screen, back must bring up the CustomDialoges dialog instead of finishing.
		home.onBackPressed();
		CustomDialoges dialog = (CustomDialoges) ShadowDialog.getLatestDialog();
		assertEquals(string(R.string.ad_title), ((TextView) dialog.findViewById(R.id.lblAdName)).getText().toString());
		assertEquals(string(R.string.ad_des), ((TextView) dialog.findViewById(R.id.lblAdDes)).getText().toString());
		dialog.findViewById(R.id.btnInstall).performClick();
		// Install opens the store link for the ad_url package and leaves the home screen running;
		// only Exit finishes it.
		assertEquals("market://details?id=" + string(R.string.ad_url), shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(home.isFinishing());
		dialog.findViewById(R.id.btnExit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutGanpatiOpensEachTopic() throws Exception {
		Activity about = open(tap(Host.launch(), R.id.btnAboutGanpati));
		int[] buttons = { R.id.btnGaneshjiJanam, R.id.btnPrtik, R.id.btnChaturthi, R.id.btnDant, R.id.btnmushak };
		// Each row holds one topic's title and text resources, in the same order as buttons.
		int[][] topics = { { R.string.ganeshji_janm_kahani_title, R.string.ganeshji_janm_kahani },
				{ R.string.ganpati_pratik_title, R.string.ganpati_pratick },
				{ R.string.ganesh_chaturthi_title, R.string.ganesh_chaturthi },
				{ R.string.ganeshji_dant_title, R.string.ganeshji_dant },
				{ R.string.ganeshji_ke_mushak_title, R.string.ganeshji_ke_mushak } };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(string(topics[i][0]), ((Button) about.findViewById(buttons[i])).getText().toString());
			assertShows(tap(about, buttons[i]), topics[i][0], topics[i][1]);
		}
	}

	@Test
	public void displayShowsTheTextAndZoomsItByOneSp() throws Exception {
		Activity display = open(tap(Host.launch(), R.id.btnChalisa));
		TextView body = display.findViewById(R.id.lblGanpatiinfo);
		assertEquals(string(R.string.ganesh_chalisa_title), ((TextView) display.findViewById(R.id.lblTitleGanpatiindfo)).getText().toString());
		assertEquals(string(R.string.ganesh_chalisa_hindi), body.getText().toString());
		// Text size comes back in pixels, and dividing by scaledDensity gives sp: it starts at 18,
		// minus gives 17, and two pluses give 19, so each tap changes the size by one sp.
		float sp = context.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(18f, body.getTextSize() / sp, 0.01f);
		display.findViewById(R.id.zoom_minus).performClick();
		assertEquals(17f, body.getTextSize() / sp, 0.01f);
		display.findViewById(R.id.zoom_plus).performClick();
		display.findViewById(R.id.zoom_plus).performClick();
		assertEquals(19f, body.getTextSize() / sp, 0.01f);
		display.onBackPressed();
		assertTrue(display.isFinishing());
	}

	@Test
	public void chalisaOpensDisplay() throws Exception {
		assertShows(tap(Host.launch(), R.id.btnChalisa), R.string.ganesh_chalisa_title, R.string.ganesh_chalisa_hindi);
	}

	/** Opens the selection behind the home button and checks the first title and the second text. */
	private void assertSelection(int homeButton, int firstTitle, int secondTitle, int secondText) throws Exception {
		Activity selection = open(tap(Host.launch(), homeButton));
		assertEquals(string(firstTitle), ((Button) selection.findViewById(R.id.btnFirst)).getText().toString());
		assertShows(tap(selection, R.id.btnSecond), secondTitle, secondText);
	}

	@Test
	public void namesOffersBothTexts() throws Exception {
		assertSelection(R.id.btn108Name, R.string.ganesh_108_name_title, R.string.ganesh_namavali_title, R.string.ganesh_namavali);
	}

	@Test
	public void aartiOffersBothAartis() throws Exception {
		assertSelection(R.id.btnAarti, R.string.ganesh_aarti_sukh_title, R.string.ganesh_aarti_ganesh_deva_title, R.string.aarti_hindi);
	}

	@Test
	public void mantraOffersTheMantras() throws Exception {
		assertSelection(R.id.btnMantra, R.string.ganesh_mantra1_title, R.string.ganesh_mantra2_title, R.string.ganesh_mantra2);
	}

	@Test
	public void ringtonesPlayOneAtATime() throws Exception {
		// Every source gets a 200 ms length and no prepare delay, so create returns a player that
		// can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Intent intent = tap(Host.launch(), R.id.btnRingtones);
		// Built here rather than through open so the controller stays at hand for pause and stop.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		MainActivity ringtones = controller.get();
		tapRow(ringtones, 0);
		MediaPlayer first = ringtones.mp;
		assertTrue(first.isPlaying());
		tapRow(ringtones, 1);
		// The second tap must stop and release the first player, and END is the state after
		// release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = ringtones.mp;
		assertTrue(second.isPlaying());
		// onPause stops and releases the current player, so the second player must reach END as
		// well.
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
	}

	@Test
	public void messagesShareTheTappedText() throws Exception {
		// Tapping row 1 ties the shared text to the tapped position rather than to the first
		// message.
		Intent sent = tapRow(open(tap(Host.launch(), R.id.btnSMS)), 1);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(context.getResources().getStringArray(R.array.sms)[1], sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void messagesOfflineShowTheAlertOnly() throws Exception {
		goOffline();
		Activity home = Host.launch();
		// Offline, the SMS button starts no activity and shows an alert titled Internet Connection
		// instead.
		assertNull(tap(home, R.id.btnSMS));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Internet Connection", shadowOf(alert).getTitle().toString());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() throws Exception {
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", tap(Host.launch(), R.id.btnMoreApps).getDataString());
	}

	@Test
	public void rateOpensThisAppsPage() throws Exception {
		assertEquals("https://play.google.com/store/apps/details?id=db.ganesh.bhakti", tap(Host.launch(), R.id.btnRate).getDataString());
	}
}
