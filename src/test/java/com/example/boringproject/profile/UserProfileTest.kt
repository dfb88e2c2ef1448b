/*
 * Exercises the profile screen as the dashboard drawer opens it. The photo tests tap the user
 * image, register JPEG bytes for the URI the screen stored in selectedImageUri, and deliver a
 * camera result with request code 1. Then they wait for the upload toast and the user's image on
 * the backend. One test delivers the result after the activity is recreated, and another answers
 * the permission request with the camera denied. The last test covers leave validation and
 * submission, then logs out and checks that the stored user is cleared and MainActivity starts.
 */
package com.example.boringproject.profile

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.profile.UserProfileActivity
import com.example.boringproject.ui.splash_screen.MainActivity
import com.example.boringproject.utils.SharedPrefManager
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    /**
     * The context is read through TestServer each time, so it matches the running application.
     */
    private val app get() = TestServer.context

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
    }

    /** The profile as the dashboard drawer opens it. */
    private fun openProfile(): UserProfileActivity {
        val dashboard = Steps.openDashboard()
        Steps.nav(dashboard, R.id.nav_profile)
        return Steps.firstStarted<UserProfileActivity>(dashboard).get()
    }

    @Test
    fun photo_takenWithCameraIsUploadedAndShownFromServer() {
        val profile = openProfile()
        profile.binding.ivUserImage.performClick()
        // The camera opens (request 1) without waiting for READ_EXTERNAL_STORAGE, never granted on SDK 33+.
        val target = profile.selectedImageUri!!
        val photo = Steps.jpeg()
        shadowOf(app.contentResolver).registerInputStreamSupplier(target) { ByteArrayInputStream(photo) }
        shadowOf(profile).callOnActivityResult(1, Activity.RESULT_OK, null)
        TestServer.waitUntil { TestServer.lastToast() == "Image uploaded" }
        // The users row for "3" now holds an image value, which a reopened profile loads.
        assertNotEquals("", Backend.rows("users").single { it["id"] == "3" }["image"])

        val again = openProfile()
        // Loaded from the stand-in's uploads URL; a failed load would show the icon_user placeholder.
        TestServer.waitUntil { again.binding.ivUserImage.drawable != null }
        // The drawable must come from the uploaded image, not from the placeholder resource.
        assertNotEquals(R.drawable.icon_user, shadowOf(again.binding.ivUserImage.drawable).createdFromResId)
    }

    @Test
    fun photo_takenWhileTheScreenIsRecreated_isStillUploaded() {
        val dashboard = Steps.openDashboard()
        Steps.nav(dashboard, R.id.nav_profile)
        val screen = Steps.firstStarted<UserProfileActivity>(dashboard)
        screen.get().binding.ivUserImage.performClick()
        val photo = Steps.jpeg()
        shadowOf(app.contentResolver).registerInputStreamSupplier(screen.get().selectedImageUri!!) { ByteArrayInputStream(photo) }
        // The phone turns while the camera app is open.
        val profile = screen.recreate().get()
        shadowOf(profile).callOnActivityResult(1, Activity.RESULT_OK, null)
        TestServer.waitUntil { TestServer.lastToast() == "Image uploaded" }
        assertNotEquals("", Backend.rows("users").single { it["id"] == "3" }["image"])
    }

    @Test
    fun photo_cameraPermissionDenied_opensNoCamera() {
        // Request code 101 is the code this screen's permission answer is handled under.
        val profile = openProfile()
        // An older phone's answer to checkPermission's request: storage granted, camera denied.
        profile.onRequestPermissionsResult(
            101,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertEquals("Storage or Camera permission denied!", TestServer.lastToast())
        // openImageChooser would have made the camera's MediaStore entry.
        assertNull(profile.selectedImageUri)
    }

    @Test
    fun leave_needsAllFields_thenIsApplied_andLogOutClearsUser() {
        val profile = openProfile()
        profile.binding.tvApplyLeave.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val submit = dialog.findViewById<android.view.View>(R.id.btn_submit_leave)!!
        submit.performClick()
        assertEquals("Please fill all details!", TestServer.lastToast())
        dialog.findViewById<EditText>(R.id.tv_reason)!!.setText("Wedding")
        dialog.findViewById<EditText>(R.id.tv_from)!!.setText("10-3-2030")
        dialog.findViewById<EditText>(R.id.tv_to)!!.setText("12-3-2030")
        submit.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Leave applied successfully" }
        val leave = Backend.rows("leaves").last()
        // The reason "Wedding" is saved with status "pending"; days is the inclusive span from the
        // 10th to the 12th: 12 − 10 + 1 = 3.
        assertEquals(listOf("3", "Wedding", "3", "pending"), listOf(leave["user_id"], leave["reason"], leave["days"], leave["status"]))

        // Logging out asks for confirmation first; the dialog's button is clicked before the
        // stored user id is checked.
        profile.binding.tvLogout.performClick()
        Steps.clickDialog()
        Steps.idle()
        assertNull(SharedPrefManager.getInstance(app).userId)
        assertEquals(MainActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }
}
