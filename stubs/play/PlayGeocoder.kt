// Stand-in for a Google Play service under Robolectric, not part of the app: the geocoder that Play
// services provides behind android.location.Geocoder on a phone. Robolectric's own ShadowGeocoder
// keeps its addresses per Geocoder object, which a run can't reach when the app makes a new
// Geocoder for each look-up; here every Geocoder answers from the one list a run sets with
// ShadowPlayGeocoder.setFromLocation.
package play

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(Geocoder::class)
class ShadowPlayGeocoder {
    companion object {
        private var addresses: List<Address> = emptyList()

        /** What every Geocoder finds for a point from now on (nothing until a run sets it). */
        @JvmStatic
        fun setFromLocation(found: List<Address>) { addresses = found.toList() }

        @JvmStatic @Implementation
        fun isPresent(): Boolean = true

        @JvmStatic @Resetter
        fun reset() { addresses = emptyList() }
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses.take(maxResults)

    @Implementation(minSdk = 33)
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(addresses.take(maxResults))
}
