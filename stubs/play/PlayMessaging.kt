// Stand-in for a Google Play service under Robolectric, not part of the app: the push token that
// Play services would register for Firebase Cloud Messaging on a phone. The token is made once per
// app install (kept in the app's no-backup files) and handed out by FirebaseMessaging.getToken().
// FirebaseMessaging.getInstance() hands out one stand-in object, so no FirebaseApp is needed (under
// Robolectric the manifest's FirebaseInitProvider does not run).
package play

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.security.SecureRandom

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    companion object {
        private val instance = PerApp { Shadow.newInstanceOf(FirebaseMessaging::class.java) }

        @JvmStatic @Implementation
        fun getInstance(): FirebaseMessaging = instance.get()

        /** This install's token, as the app would get it: "<installation id>:APA91b<random>". */
        @JvmStatic
        fun installationToken(context: Context = RuntimeEnvironment.getApplication()): String = synchronized(this) {
            val file = File(context.noBackupFilesDir, "play-stand-in-fcm-token")
            if (!file.exists()) file.writeText("${random(16)}:APA91b${random(102)}")
            file.readText()
        }

        private fun random(bytes: Int) = ByteArray(bytes).also { SecureRandom().nextBytes(it) }
            .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(installationToken())
}
