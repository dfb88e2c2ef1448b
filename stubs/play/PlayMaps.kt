// Stand-in for a Google Play service under Robolectric, not part of the app: the map that Play
// services would draw in a MapView on a phone. Each MapView hands its callbacks a GoogleMap that
// keeps the markers, lines and camera moves it is given; a test reads them from FakeMaps.last.
package play

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup
import java.util.WeakHashMap
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.tan

/** The maps handed out in this test, oldest first. */
object FakeMaps {
    private val state = PerApp { mutableListOf<ShadowGoogleMap>() to WeakHashMap<CameraUpdate, CameraMove>() }
    internal val all get() = state.get().first
    internal val updates get() = state.get().second
    val maps: List<ShadowGoogleMap> get() = all.toList()
    val last: ShadowGoogleMap? get() = all.lastOrNull()
}

/** A camera move the app asked for: to a point at a zoom, or to fit bounds inside a padding (px). */
sealed class CameraMove {
    data class ToPoint(val target: LatLng, val zoom: Float) : CameraMove()
    data class ToBounds(val bounds: LatLngBounds, val padding: Int) : CameraMove()
}

/**
 * Each MapView gets one map; getMapAsync hands it over from the main looper, as Play services does.
 * onCreate no longer puts up the library's "won't run without Google Play services" notice.
 */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    private var map: GoogleMap? = null

    @Implementation
    fun onCreate(savedInstanceState: Bundle?) {}

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: Shadow.newInstanceOf(GoogleMap::class.java).also {
            map = it
            FakeMaps.all += Shadow.extract<ShadowGoogleMap>(it).apply { view = realViewGroup as MapView }
        }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(ready) }
    }
}

/** The map's state: markers and lines still on it, every camera move, the camera, the zoom buttons. */
@Implements(GoogleMap::class)
class ShadowGoogleMap {
    lateinit var view: MapView
        internal set
    internal val markerList = mutableListOf<Marker>()
    internal val lineList = mutableListOf<Polyline>()
    private val moves = mutableListOf<CameraMove>()
    private val settings: UiSettings = Shadow.newInstanceOf(UiSettings::class.java)
    private var onClick: GoogleMap.OnMapClickListener? = null

    val markers: List<Marker> get() = markerList.toList()
    val lines: List<Polyline> get() = lineList.toList()
    val cameraMoves: List<CameraMove> get() = moves.toList()
    /** Where the camera is: the world view at first, then wherever the last move put it. */
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    val zoomControlsEnabled get() = settings.isZoomControlsEnabled

    /** What a user's tap on the map at [point] does. */
    fun tap(point: LatLng) = onClick?.onMapClick(point)

    @Implementation
    fun addMarker(options: MarkerOptions): Marker {
        val position = requireNotNull(options.position) { "latlng cannot be null - a position is required." }
        val marker = Shadow.newInstanceOf(Marker::class.java)
        Shadow.extract<ShadowMarker>(marker).also {
            it.map = this; it.position = position; it.title = options.title; it.snippet = options.snippet
        }
        markerList += marker
        return marker
    }

    @Implementation
    fun addPolyline(options: PolylineOptions): Polyline {
        val line = Shadow.newInstanceOf(Polyline::class.java)
        Shadow.extract<ShadowPolyline>(line).also {
            it.points = options.points.toList(); it.width = options.width; it.color = options.color
        }
        lineList += line
        return line
    }

    @Implementation
    fun moveCamera(update: CameraUpdate) {
        val move = FakeMaps.updates[update] ?: throw UnsupportedOperationException("play stand-in: camera update not stood in")
        moves += move
        camera = when (move) {
            is CameraMove.ToPoint -> CameraPosition(move.target, move.zoom, camera.tilt, camera.bearing)
            is CameraMove.ToBounds -> CameraPosition(move.bounds.center, fit(move), camera.tilt, camera.bearing)
        }
    }

    /** The largest zoom (256 dp world tiles, Mercator) at which the bounds fit the view less the padding. */
    private fun fit(move: CameraMove.ToBounds): Float {
        check(view.width > 0 && view.height > 0) {
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view."
        }
        val density = view.resources.displayMetrics.density
        val (sw, ne) = move.bounds.southwest to move.bounds.northeast
        fun mercator(lat: Double) = ln(tan(PI / 4 + Math.toRadians(lat) / 2))
        val lngFraction = ((ne.longitude - sw.longitude + 360) % 360).let { if (it == 0.0) 360.0 else it } / 360
        val latFraction = (mercator(ne.latitude) - mercator(sw.latitude)) / (2 * PI)
        fun zoomFor(px: Int, fraction: Double) = log2((px - 2 * move.padding) / density / 256 / fraction)
        return minOf(zoomFor(view.width, lngFraction), zoomFor(view.height, latFraction)).toFloat().coerceIn(2f, 21f)
    }

    @Implementation
    fun getCameraPosition(): CameraPosition = camera

    @Implementation
    fun getUiSettings(): UiSettings = settings

    @Implementation
    fun setOnMapClickListener(listener: GoogleMap.OnMapClickListener?) { onClick = listener }

    /** The map is drawn as soon as the main looper turns, so the callback comes then. */
    @Implementation
    fun setOnMapLoadedCallback(callback: GoogleMap.OnMapLoadedCallback?) {
        if (callback != null) Handler(Looper.getMainLooper()).post { callback.onMapLoaded() }
    }
}

@Implements(Marker::class)
class ShadowMarker {
    @RealObject lateinit var real: Marker
    internal var map: ShadowGoogleMap? = null
    internal lateinit var position: LatLng
    internal var title: String? = null
    internal var snippet: String? = null

    @Implementation fun getPosition(): LatLng = position
    @Implementation fun getTitle(): String? = title
    @Implementation fun getSnippet(): String? = snippet
    @Implementation fun remove() { map?.markerList?.removeIf { it === real }; map = null }
    @Implementation override fun equals(other: Any?) = other === real
    @Implementation override fun hashCode() = System.identityHashCode(real)
}

@Implements(Polyline::class)
class ShadowPolyline {
    @RealObject lateinit var real: Polyline
    internal var points: List<LatLng> = emptyList()
    internal var width = 0f
    internal var color = 0

    @Implementation fun getPoints(): List<LatLng> = points
    @Implementation fun getWidth(): Float = width
    @Implementation fun getColor(): Int = color
    @Implementation override fun equals(other: Any?) = other === real
    @Implementation override fun hashCode() = System.identityHashCode(real)
}

@Implements(UiSettings::class)
class ShadowUiSettings {
    private var zoomControls = false

    @Implementation fun setZoomControlsEnabled(enabled: Boolean) { zoomControls = enabled }
    @Implementation fun isZoomControlsEnabled(): Boolean = zoomControls
}

/** Camera updates that carry the move they stand for, read back by the map. */
@Implements(CameraUpdateFactory::class)
class ShadowCameraUpdateFactory {
    companion object {
        private fun update(move: CameraMove): CameraUpdate =
            CameraUpdate::class.java.getDeclaredConstructor(IObjectWrapper::class.java)
                .apply { isAccessible = true }.newInstance(ObjectWrapper.wrap(move))
                .also { FakeMaps.updates[it] = move }

        @JvmStatic @Implementation
        fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = update(CameraMove.ToPoint(latLng, zoom))

        @JvmStatic @Implementation
        fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = update(CameraMove.ToBounds(bounds, padding))
    }
}
