/*
 * Calls the device features that WebPageActivity's jsObject offers its page, and reads the answer
 * each sends back. It covers location after a stated purpose and a permission grant, audio from a
 * URL or read aloud, recording with pauses, and calendar events added and removed. It also covers
 * screen size, step count, the notification settings and the dialer. Each test opens a fresh
 * WebPageActivity. ChangshaGeocoder, shadowing Geocoder for the location test only, and
 * FakeCalendar, an in-memory provider, give services the host lacks. Permissions are granted on
 * the application shadow before the call that needs them.
 */
package com.elrotor.xhn.social_sdk_library

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.speech.tts.TextToSpeech
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import testsupport.answer
import testsupport.awaitUntil
import testsupport.fromPage
import testsupport.lastScript
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class JSObjectDeviceTest {
    private lateinit var page: WebPageActivity
    /**
     * Getters, as page is set anew before each test.
     */
    private val js get() = page.jsObject
    private val app get() = page.application

    @Before fun open() {
        page = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** The host's geocoder knows one place: every position is in Changsha. */
    @Implements(Geocoder::class)
    class ChangshaGeocoder {
        // Replaces Geocoder.getFromLocation: whatever the position and count asked, the one
        // Address comes back.
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { locality = "Changsha"; adminArea = "Hunan"; subLocality = "Yuelu" })
    }

    @Test
    @Config(shadows = [ChangshaGeocoder::class])
    fun locationIsAskedForThenLocatedAndAnswered() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Turns on the network provider, the one the simulated position comes from.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        fromPage { js.getLocationInfo() }
        // the purpose is stated first; the reader agrees and the system grants
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs what the dialog's button posted, which makes the permission request.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in request.requestedPermissions)
        grant(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The grant is set on the shadow first, then the result handed to the activity as the
        // system would.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The coordinates come back as strings, with the geocoder's city and status 1.
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 28.19; longitude = 112.97 })
        awaitUntil { lastScript(page.webView)?.startsWith("javascript:setLocationInfo(") == true }
        val located = answer(lastScript(page.webView), "setLocationInfo")
        assertEquals(listOf("Changsha", "28.19", "112.97", "1"),
            listOf(located["cityname"], located["latitude"], located["longitude"], located["status"]))
    }

    @Test
    fun audioPlaysFromAUrlOrIsReadAloud() {
        val url = "http://localhost/audio/news.mp3"
        // 60_000 ms long and ready at once, so prepare and start succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val players = ArrayList<android.media.MediaPlayer>()
        // Collects every MediaPlayer made; single() fails unless exactly one was.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        fromPage { js.playAudio("""{"type":"2","pic":"p.png","title":"Morning news","audioUrl":"$url"}""") }
        assertEquals(DataSource.toDataSource(url), shadowOf(players.single()).dataSource)
        assertTrue(players.single().isPlaying) // prepared and started
        // Type 1 reads content aloud; content is Base64 of the text, and trim drops the line end
        // the default flags add.
        fromPage { js.playAudio("""{"type":"1","pic":"p.png","title":"Read","content":"${android.util.Base64.encodeToString("Rain in Changsha".toByteArray(), 0).trim()}"}""") }
        val speech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // onInit is called by hand with SUCCESS; only then is the text spoken.
        shadowOf(speech).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready
        assertEquals("Rain in Changsha", shadowOf(speech).lastSpokenText)
    }

    @Test
    fun audioIsRecordedWithPausesAndHandedToThePage() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun record(action: String) = fromPage {
            js.recordAudio("""{"file_name":"answer","max_duration":"60","sample_rate":16000,"type":"aac","action":"$action"}""")
        }
        // The clock moves 3 s recording, 10 s paused, then 2 s recording; the duration answered is
        // 3 + 2 = 5 s, or 5000 ms, so paused time is left out.
        record("begin")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        record("pause")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        record("resume")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        record("complete")
        val result = answer(lastScript(page.webView), "setRecordAudioResult")
        assertEquals(listOf("1", "answer", "aac", 5000), listOf(result["status"], result["file_name"], result["type"], result["duration"]))
    }

    @Test
    fun twoEventsGoIntoTheCalendarAndOutAgain() {
        // Registers FakeCalendar under the calendar authority, so the calendar calls reach it.
        Robolectric.setupContentProvider(FakeCalendar::class.java, CalendarContract.AUTHORITY)
        grant(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The events value is itself a JSON string holding two events.
        val events = """{"events":"[{\"title\":\"Lantern quiz\",\"start_time\":1767225600000,\"end_time\":1767229200000},
            {\"title\":\"Book fair\",\"start_time\":1767312000000,\"end_time\":1767315600000}]"}"""
        fromPage { js.addEventToCalendar(events) }
        // Both inserted: success 2, error 0.
        assertEquals("""{"success":2,"error":0}""", answer(lastScript(page.webView), "setEventToCalendarResult").toString())
        fromPage { js.removeEventOfCalendar(events) }
        assertEquals("""{"success":2,"error":0}""", answer(lastScript(page.webView), "setRemoveEventOfCalendarResult").toString())
        fromPage { js.removeEventOfCalendar(events) } // gone already
        // The second removal matches no rows, so both events count as errors.
        assertEquals("""{"success":0,"error":2}""", answer(lastScript(page.webView), "setRemoveEventOfCalendarResult").toString())

        fromPage { js.addEventToCalendar("{\"events\": [") } // a broken argument is ignored
        // The broken argument sends nothing back: the last script is still the previous removal's
        // answer.
        assertTrue(lastScript(page.webView)!!.startsWith("javascript:setRemoveEventOfCalendarResult("))
    }

    @Test
    fun screenStepsNotificationsAndPhone() {
        fromPage { js.getScreenInfo() }
        val screen = answer(lastScript(page.webView), "setScreenInfo")
        // The width matches the resources' display metrics, as a string.
        assertEquals(app.resources.displayMetrics.widthPixels.toString(), screen["screenWidth"])
        assertEquals("1", screen["status"])

        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        fromPage { js.getStepCount("""{"beginTime":1767225600000,"endTime":1767311999000}""") }
        // A step counter reading of 4321 arrives after the call registered its listener; idling
        // runs the answer.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(4321f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val steps = answer(lastScript(page.webView), "setStepCount")
        // stepCount comes back as a number and beginTime echoes the request's value as a Long.
        assertEquals(listOf("1", 4321, 1767225600000L), listOf(steps["status"], steps["stepCount"], steps["beginTime"]))

        // With notifications turned off, the call opens the app's notification settings.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        fromPage { js.jumpNotificationSetting() }
        val settings = shadowOf(page).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        fromPage { js.callPhone("0731-88888888") }
        // A dial intent for the number, not a call, so no call permission is needed.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:0731-88888888"), dial.action to dial.data)
    }

    /** The device's calendar provider, which the host does not have: events and reminders in memory. */
    class FakeCalendar : ContentProvider() {
        /**
         * Rows per table, keyed by the URI's first path segment, such as events or reminders.
         */
        private val rows = HashMap<String, MutableList<ContentValues>>()

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val table = rows.getOrPut(uri.pathSegments[0]) { ArrayList() }
            // The ids count from 1 per table: the first insert gets 1, the second 2.
            val id = table.size + 1L
            table += ContentValues(values).apply { put("_id", id) }
            // The returned URI drops any query and ends in the new id.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("_id")).apply {
                // Returns the _id of rows whose account_name equals the first selection argument;
                // a table never written gives an empty cursor.
                rows[uri.pathSegments[0]].orEmpty().filter { it.getAsString("account_name") == args?.get(0) }
                    .forEach { addRow(arrayOf(it.getAsLong("_id"))) }
            }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            val table = rows[uri.pathSegments[0]] ?: return 0
            val before = table.size
            // Removes rows whose title, dtstart and dtend, as strings, equal the arguments in that
            // order; args must be non-null. The count removed is the answer, 0 for each event on
            // the second removal.
            table.removeAll { listOf(it.getAsString("title"), it.getAsString("dtstart"), it.getAsString("dtend")) == args!!.toList() }
            return before - table.size
        }
    }
}
