/*
 * Wraps a Mapbox MapView inside a FrameLayout and serves it through the MapViewListener,
 * MapPluginsInterface, MapEventListener and MapBoxDrawerListener interfaces. Construction reads
 * the XML attributes and creates the MapView. It then applies logo, attribution, compass, scale
 * bar, gesture, camera and projection settings, and registers four map listeners that forward each
 * event to nullable lambda fields, which callers replace through the set...Block methods. Styles
 * load through prepare, which runs the caller's callback and then rewrites the filters on three
 * country-boundary layers. Camera, layer and overlay calls become MapboxMap or camera-plugin
 * calls, while drawing calls go unchanged to drawerDelegate. Most of the helper delegates are
 * built lazily on first use, and onDestroy removes the listeners that init added.
 */
package com.jalvabex.ca.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.jalvabex.ca.map.delegate.LocationPermissionCallback
import com.jalvabex.ca.map.delegate.MapBoxLogoSettingDelegate
import com.jalvabex.ca.map.delegate.MapBoxUserLocationDelegate
import com.jalvabex.ca.map.delegate.MapboxAttributionSettingDelegate
import com.jalvabex.ca.map.delegate.MapboxCompassDelegate
import com.jalvabex.ca.map.delegate.MapboxGesturesSettingDelegate
import com.jalvabex.ca.map.delegate.MapboxScaleBarSettingDelegate
import com.jalvabex.ca.map.drawer.MapBoxDrawerDelegate
import com.jalvabex.ca.map.drawer.MapBoxDrawerListener
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.overlay.OverlayAnnotation
import com.jalvabex.ca.map.overlay.OverlayAnnotationManager
import com.jalvabex.ca.map.overlay.OverlayAnnotationManagerImpl
import com.jalvabex.ca.map.setting.AttributionSetting
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.CompassSetting
import com.jalvabex.ca.map.setting.GesturesSetting
import com.jalvabex.ca.map.setting.disableAllGesturesSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.jalvabex.ca.map.setting.MapBoundsSetting
import com.jalvabex.ca.map.setting.MapOptionSetting
import com.jalvabex.ca.map.setting.ScaleBarSetting
import com.jalvabex.ca.map.setting.UserLocationSetting
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.SettingsService
import com.mapbox.common.SettingsServiceFactory
import com.mapbox.common.SettingsServiceStorageType
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.get
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.match
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnScaleListener
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager

import java.util.Locale

class AppcompatMapBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MapViewListener, MapPluginsInterface, MapEventListener, MapBoxDrawerListener {

    /**
     * 界面移动、滑动、缩放代理
     */
    private var cameraChangeBlock: ((cameraData: CameraChangedEventData) -> Unit)? = null
    /**
     * The move callbacks are installed together by setMapMoveBlock and stay null until then. With
     * a null block the matching listener method does nothing, or reports false for onMove. The
     * Boolean returned by the begin and end blocks is discarded, because the listener methods that
     * run them return Unit.
     */
    private var mMapMoveBeginBlock: ((moveGesture: MoveGestureDetector) -> Boolean)? = null
    private var mMapMovingBlock: ((moveGesture: MoveGestureDetector) -> Boolean)? = null
    private var mMapMoveEndBlock: ((moveGesture: MoveGestureDetector) -> Boolean)? = null
    /**
     * The scale callbacks are installed together by setMapScaleBlock. They return Unit, so the
     * scale listener only reports the gesture and has no result to give back to the gestures
     * plugin.
     */
    private var mMapScaleBeginBlock: ((detector: StandardScaleGestureDetector) -> Unit)? = null
    private var mMapScalingBlock: ((detector: StandardScaleGestureDetector) -> Unit)? = null
    private var mMapScaleEndBlock: ((detector: StandardScaleGestureDetector) -> Unit)? = null
    /**
     * Set through setMapClickBlock. It receives the tapped point converted to LatLngCompat, and
     * its Boolean is returned to the map as the result of the click listener.
     */
    private var mapClickBlock: ((latLng: LatLngCompat) -> Boolean)? = null

    /**
     * 地图绘制代理
     */
    private val drawerDelegate: MapBoxDrawerDelegate = MapBoxDrawerDelegate()

    /**
     * 自定义覆盖物管理类
     */
    private val overlayAnnotationManager: OverlayAnnotationManagerImpl by lazy {
        // Kept lazy like the delegates below, because property initializers written above init run
        // before init assigns mapView. Reading mapView in an eager initializer there would touch
        // the property before it has a value.
        OverlayAnnotationManagerImpl(mapView)
    }

    /**
     * 中间类
     */
    private val mapMap: MapboxMap by lazy { mapView.getMapboxMap() }

    /**
     * logo设置代理
     */
    private val logoSettingDelegate: MapBoxLogoSettingDelegate by lazy { MapBoxLogoSettingDelegate(logoPlugin()) }

    /**
     * 位置获取权限设置委托类
     */
    private val userLocationDelegate: MapBoxUserLocationDelegate by lazy {
        // Gets this view along with the location plugin. The same instance later receives
        // forwarded permission results in onRequestPermissionsResult and is the one told to shut
        // down in onDestroy.
        MapBoxUserLocationDelegate(this, locationComponentPlugin())
    }

    /**
     * 指南针设置代理
     */
    private val compassPluginDelegate: MapboxCompassDelegate by lazy { MapboxCompassDelegate(compassPlugin()) }

    /**
     * 比例尺设置代理
     */
    private val scaleBarSettingDelegate: MapboxScaleBarSettingDelegate by lazy { MapboxScaleBarSettingDelegate(scaleBarPlugin()) }

    /**
     * 版本归属设置代理
     */
    private val attributionPluginSettingDelegate: MapboxAttributionSettingDelegate by lazy { MapboxAttributionSettingDelegate(attributionPlugin()) }

    /**
     * 手势设置代理
     */
    private val gesturesPluginSettingDelegate: MapboxGesturesSettingDelegate by lazy { MapboxGesturesSettingDelegate(gesturesPlugin()) }


    /**
     * 地图onClick点击代理
     */
    private val mMapClickListener: OnMapClickListener = OnMapClickListener { point ->
        return@OnMapClickListener mapClickBlock?.invoke(LatLngCompat(point.latitude(), point.longitude())) ?: false
    }

    /**
     * 地图移动、滑动代理
     */
    private val mCameraChangeListener: OnCameraChangeListener = OnCameraChangeListener { cameraChangedEventData ->
        this.cameraChangeBlock?.invoke(cameraChangedEventData)
    }

    /**
     * 地图移动、滑动代理
     */
    private val mMapMoveListener: OnMoveListener = object : OnMoveListener {
        // Called for each step of a drag. The move block's Boolean, or false when no block is set,
        // goes back to the gestures plugin as this step's result.
        override fun onMove(moveGesture: MoveGestureDetector): Boolean {
            return mMapMovingBlock?.invoke(moveGesture) ?: false
        }

        // Forwards the detector to the begin block when one is set; the block's Boolean has
        // nowhere to go from this Unit method.
        override fun onMoveBegin(moveGesture: MoveGestureDetector) {
            mMapMoveBeginBlock?.invoke(moveGesture)
        }

        override fun onMoveEnd(moveGesture: MoveGestureDetector) {
            mMapMoveEndBlock?.invoke(moveGesture)
        }
    }

    /**
     * 地图缩放代理
     */
    private val mMapScaleListener: OnScaleListener = object : OnScaleListener {
        // Fires for each scale step of a pinch. Like onScaleBegin and onScaleEnd, it only hands
        // the detector to the stored block when that block is non-null.
        override fun onScale(detector: StandardScaleGestureDetector) {
            mMapScalingBlock?.invoke(detector)
        }

        override fun onScaleBegin(detector: StandardScaleGestureDetector) {
            mMapScaleBeginBlock?.invoke(detector)
        }

        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
            mMapScaleEndBlock?.invoke(detector)
        }
    }

    /**
     * Mapbox持久化设置服务，用于设置地图世界观
     */
    private val settingsService: SettingsService by lazy { SettingsServiceFactory.getInstance(SettingsServiceStorageType.PERSISTENT) }

    /**
     * 地图基础类
     */
    override var mapView: MapView
        /**
         * The private setter means only init assigns the MapView. Outside code can read it through
         * the interface property but cannot swap it, so the lazy delegates and registered
         * listeners stay tied to the one MapView they were created from.
         */
        private set

    /**
     * Read once in init and passed to MapInitOptions. Changing it afterwards has no effect,
     * because the MapView has already been created with that choice.
     */
    private var textureView: Boolean = false
    private var autoLocale = false


    /**
     * The order in this block matters. The attribute read and the MapView creation come first,
     * because initAttrs and the listener registrations reach mapMap and the lazy delegates, and
     * all of those dereference mapView.
     */
    init {
        // When attrs is null, as for a view built in code, obtainStyledAttributes returns default
        // values, so textureView falls back to false.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AppcompatMapBoxView
        )
        textureView = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_textureView, false)
        // After recycle the TypedArray goes back to Android's pool and must not be read again;
        // initAttrs obtains its own array.
        typedArray.recycle()


        // Texture mode has to be chosen in MapInitOptions before the MapView exists. That is why
        // this attribute is read here, apart from the others in initAttrs.
        val options = MapInitOptions(context)
        options.setTextureView(textureView)
        // Gives the child MapView the fixed resource id R.id.id_mapbox, so it can be looked up by
        // that id inside this layout.
        mapView = MapView(context, options).apply {
            id = R.id.id_mapbox
        }

        // 添加地图
        addView(
            mapView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        // 初始化
        initAttrs(attrs)

        // 添加地图监听器
        mapMap.addOnCameraChangeListener(mCameraChangeListener)
        // The click, move and scale listeners attach through mapMap's gesture extension functions
        // and stay attached until onDestroy. Their behaviour changes only when the lambda fields
        // are swapped, never by registering again.
        mapMap.addOnMapClickListener(mMapClickListener)
        mapMap.addOnMoveListener(mMapMoveListener)
        mapMap.addOnScaleListener(mMapScaleListener)

        autoLocale = true
    }


    /**
     * Applies XML settings only when attrs is non-null; a view created in code keeps the plugins'
     * own defaults. When attrs exists, every boolean read here defaults to false. An XML view that
     * omits logoEnable, compassEnable or scaleBarEnable therefore has those elements turned off,
     * and its attribution made non-clickable and transparent.
     */
    private fun initAttrs(attr: AttributeSet?) {
        attr?.also {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.AppcompatMapBoxView
            )
            // 设置logo的显示是否启用
            setLogoConfig(LogoSetting.build {
                isEnabled = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_logoEnable, false)
            })
            // 设置版本信息是否启用
            setAttributionConfig(AttributionSetting.build {
                val attributionEnable = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_attributionEnable, false)
                // The attribution setting here changes only clickability and icon colour. When the
                // attribute is false, the icon colour gets zero alpha, so the icon is not visible.
                isClickable = attributionEnable
                if (!attributionEnable) {
                    // 未启用时将图标设为透明
                    iconColor = Color.parseColor("#00000000")
                }
            })
            // 设置指南针设置是否启用
            setCompassConfig(CompassSetting.build {
                // XML cannot supply a compass click handler, so null is passed and forwarded to
                // the compass delegate before the setting is applied.
                isEnabled = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_compassEnable, false)
            }, null)
            // 设置比例尺设置是否启用
            setScaleBarConfig(ScaleBarSetting.build {
                isEnabled = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_scaleBarEnable, false)
            })

            // XML can only switch gestures off. False leaves the gestures plugin as it is rather
            // than turning gestures back on.
            val disableAllGestures = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_disableAllGestures, false)
            if (disableAllGestures) {
                setGesturesConfig(disableAllGesturesSetting)
            }

            // A zoom of 0, which is the value when camera_zoom is absent, or below 0 counts as not
            // set, and the camera keeps its initial state. For example, camera_zoom="12.5" leads
            // to setCamera with a CameraSetting whose builder only had setZoom(12.5) called.
            val zoom = typedArray.getFloat(R.styleable.AppcompatMapBoxView_camera_zoom, 0.0f)
            if (zoom > 0.0f) {
                setCamera(CameraSetting.build {
                    setZoom(zoom)

                })
            }

            val globeProjection = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_isGlobeProjection, false)
            // Applied whenever attrs exist, so leaving out isGlobeProjection still sets the
            // projection explicitly, to mercator.
            setStyleProjection(globeProjection)

            autoLocale = typedArray.getBoolean(R.styleable.AppcompatMapBoxView_auto_locale, true)
            typedArray.recycle()
        }
    }

    /**
     * Loads a style by URI. On success the caller's block sees the style before styleLoaded
     * rewrites the boundary filters, so lookups inside block still see the style's own filters. A
     * failed load reaches only the error lambda, and styleLoaded does not run.
     */
    override fun prepare(uri: String, block: ((Style) -> Unit)?, error: ((MapLoadingErrorEventData) -> Unit)?) {
        mapMap.loadStyleUri(uri, { style: Style ->
            block?.invoke(style)
            styleLoaded()
        }, OnMapLoadErrorListener {
            error?.invoke(it)
        })
    }

    /**
     * Stores the worldview value "CN" in the settings service. It then narrows three boundary line
     * layers so that each draws only features with admin_level 0, disputed "false", maritime
     * "false" and a worldview of "all" or "CN". It runs after every successful prepare, and
     * running it again just sets the same filters. Each layer is found by id and cast with as?, so
     * a style that lacks the id, or uses a non-line layer for it, is skipped without error.
     */
    fun styleLoaded() {
        // The service was obtained with the PERSISTENT storage type, so this key is written to
        // persistent storage rather than held in this view.
        settingsService.set("com.mapbox.common.i18n.worldview", Value("CN"))
        var layer = mapMap.style?.getLayer("admin-0-boundary-disputed") as? LineLayer
        // The disputed and maritime properties are compared with the string "false", not a
        // boolean, and admin_level with the long 0. A feature whose property holds a different
        // type does not match these eq tests.
        val disputedBoundariesLayerFilter = all(
            eq(
                get("disputed"),
                literal("false")
            ), eq(
                get("admin_level"),
                literal(0L)
            ), eq(
                get("maritime"),
                literal("false")
            ), match {
                get("worldview")

                // match reads the feature's worldview property and pairs labels with outputs:
                // "all" gives true, "CN" gives true, and any other value falls to the final
                // literal(false). For example, worldview "all" passes this test, while worldview
                // "US" yields false, so all(...) rejects the feature.
                literal("all")
                literal(true)

                literal("CN")
                literal(true)

                literal(false)
            }
        )
        // This is a null-safe call, so when the disputed-boundary layer is missing the filter is
        // built but never applied.
        layer?.filter(disputedBoundariesLayerFilter)
        // Holds the same four conditions as the disputed filter, in a different order. Because
        // all() requires every condition to be true, the order does not change which features
        // pass.
        val countryBoundariesLayerFilter = all(
            eq(
                get("admin_level"),
                literal(0L)
            ), eq(
                get("disputed"),
                literal("false")
            ), eq(
                get("maritime"),
                literal("false")
            ), match {
                get("worldview")

                literal("all")
                literal(true)

                literal("CN")
                literal(true)

                literal(false)
            }
        )
        // Reuses the layer variable. The disputed layer has already received its filter, so
        // dropping that reference loses nothing.
        layer = mapMap.style?.getLayer("admin-0-boundary") as? LineLayer
        layer?.filter(countryBoundariesLayerFilter)
        // The filter for the background boundary layer repeats the same conditions, so all three
        // layers show the same set of boundary features.
        val countryBoundariesLayerFilter2 = all(
            eq(
                get("admin_level"),
                literal(0L)
            ), eq(
                get("disputed"),
                literal("false")
            ), eq(
                get("maritime"),
                literal("false")
            ), match {
                get("worldview")

                literal("all")
                literal(true)

                literal("CN")
                literal(true)

                literal(false)
            }
        )
        layer = mapMap.style?.getLayer("admin-0-boundary-bg") as? LineLayer
        layer?.filter(countryBoundariesLayerFilter2)
    }

    /**
     * The first call creates logoSettingDelegate from logoPlugin(); for views with XML attributes,
     * that first call comes from initAttrs.
     */
    override fun setLogoConfig(logoConfig: LogoSetting) {
        logoSettingDelegate.toSetting(logoConfig)
    }

    /**
     * Goes through getStyle, so if no style is loaded yet the localization waits for the next
     * loaded style instead of being lost. A null layerIds is passed to localizeLabels unchanged.
     */
    override fun setLocalizeLabels(locale: Locale, layerIds: List<String>?) {
        getStyle {
            it.localizeLabels(locale, layerIds)
        }
    }


    /**
     * The callback is stored before toSetting runs, so it is already in place for anything that
     * applying the setting starts. A null callback is forwarded just the same.
     */
    override fun setUserLocationConfig(config: UserLocationSetting, callback: LocationPermissionCallback?) {
        userLocationDelegate.setLocationPermissionCallback(callback)
        userLocationDelegate.toSetting(config)
    }

    /**
     * Follows the same order as the location config: the click block is handed over first, then
     * the setting is applied.
     */
    override fun setCompassConfig(config: CompassSetting, block: (() -> Unit)?) {
        compassPluginDelegate.setCompassClickBlock(block)
        compassPluginDelegate.toSetting(config)
    }

    /**
     * The scale bar, attribution and gesture setters each forward the whole setting to their own
     * lazily created delegate.
     */
    override fun setScaleBarConfig(config: ScaleBarSetting) {
        scaleBarSettingDelegate.toSetting(config)
    }

    override fun setAttributionConfig(config: AttributionSetting) {
        attributionPluginSettingDelegate.toSetting(config)
    }

    override fun setGesturesConfig(config: GesturesSetting) {
        gesturesPluginSettingDelegate.toSetting(config)
    }

    /**
     * Each option is applied only when it is non-null. A MapOptionSetting with only orientation
     * set leaves the current constrain and viewport modes untouched.
     */
    override fun setMapOptionSetting(config: MapOptionSetting) {
        config.constrainMode?.also { mapMap.setConstrainMode(it) }
        config.orientation?.also { mapMap.setNorthOrientation(it) }
        config.viewportMode?.also { mapMap.setViewportMode(it) }
    }

    /**
     * Uses the loaded style at once when there is one. Otherwise mapMap.getStyle holds the block
     * until a style finishes loading, so callers cannot assume the block has run when this method
     * returns.
     */
    override fun getStyle(block: (style: Style) -> Unit) {
        mapMap.style?.let {
            block?.invoke(it)
        } ?: mapMap.getStyle {
            block?.invoke(it)
        }
    }

    /**
     * A read-only alias for mapMap; each read returns the same lazily fetched MapboxMap.
     */
    override val mapBoxMap: MapboxMap get() = mapMap

    /**
     * These plugin accessors read mapView's extension properties on every call. The setting
     * delegates above keep the single result they got when they were created.
     */
    override fun gesturesPlugin(): GesturesPlugin = mapView.gestures

    override fun attributionPlugin(): AttributionPlugin = mapView.attribution

    override fun scaleBarPlugin(): ScaleBarPlugin = mapView.scalebar

    override fun logoPlugin(): LogoPlugin = mapView.logo

    override fun locationComponentPlugin(): LocationComponentPlugin = mapView.location

    override fun viewPortPlugin(): ViewportPlugin = mapView.viewport

    override fun compassPlugin(): CompassPlugin = mapView.compass

    override fun cameraPlugin(): CameraAnimationsPlugin = mapView.camera

    override fun annotationPlugin(): AnnotationPlugin = mapView.annotations

    override fun viewAnnotationManager(): ViewAnnotationManager = mapView.viewAnnotationManager

    /**
     * Returns the lazily built manager typed as the OverlayAnnotationManager interface, so callers
     * compile only against that interface.
     */
    override fun overlayAnnotationManager(): OverlayAnnotationManager = overlayAnnotationManager


    /**
     * Android does not deliver permission results to a View, so the hosting Activity or Fragment
     * must call this for the location delegate to learn the outcome.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        userLocationDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Moves the camera at once, with no animation, to the options built from config.
     */
    override fun setCamera(config: CameraSetting) {
        mapMap.setCamera(config.toCameraOption())
    }

    /**
     * cameraForGeometry works out a camera that fits the polygon inside the insets, using the
     * bearing and pitch given. The result is then applied without animation.
     */
    override fun setCamera(polygon: Polygon, insets: EdgeInsets, bearing: Double?, pitch: Double?) {
        val cameraOptions = mapMap.cameraForGeometry(polygon, insets, bearing, pitch)
        mapMap.setCamera(cameraOptions)
    }

    /**
     * Works in two steps: first the area the config's camera would show, then a camera that fits
     * that same area inside padding at the given bearing and pitch. For example, a config at zoom
     * 10 with 50 px padding on each side ends with the same region shrunk into the padded
     * rectangle, so the final zoom comes out below 10.
     */
    override fun setCamera(config: CameraSetting, padding: EdgeInsets, bearing: Double?, pitch: Double?) {
        val bounds = mapMap.coordinateBoundsForCamera(config.toCameraOption())
        val cameraOptions = mapMap.cameraForCoordinateBounds(bounds, padding, bearing, pitch)
        mapMap.setCamera(cameraOptions)
    }

    /**
     * Converts each LatLngCompat to a Point and jumps to a camera that frames all of them.
     * easeCameraBounds below does the same calculation but animates.
     */
    override fun setCameraBounds(locationList: List<LatLngCompat>, padding: EdgeInsets, bearing: Double?, pitch: Double?) {
        val cameraOptions = mapMap.cameraForCoordinates(locationList.map {
            it.toPoint()
        }, padding, bearing, pitch)
        mapMap.setCamera(cameraOptions)
    }

    /**
     * The easeTo used here is the MapboxMap extension from the camera animations plugin. No
     * MapAnimationOptions are passed, so it uses that function's defaults.
     */
    override fun easeCameraBounds(locationList: List<LatLngCompat>, padding: EdgeInsets, bearing: Double?, pitch: Double?) {
        val cameraOptions = mapMap.cameraForCoordinates(locationList.map {
            it.toPoint()
        }, padding, bearing, pitch)
        mapMap.easeTo(cameraOptions)
    }

    /**
     * Despite its name, this applies cameraOptions directly and sets no limits on where the camera
     * can go; setMapBounds sets those limits.
     */
    override fun setCameraBounds(cameraOptions: CameraOptions) {
        mapMap.setCamera(cameraOptions)
    }

    /**
     * Does nothing when config.bounds is null, even if zoom or pitch limits are set. Limits are
     * added only when non-null, so bounds with minZoom 3 and maxZoom 15 leave the pitch limits at
     * the library defaults.
     */
    override fun setMapBounds(config: MapBoundsSetting) {
        config.bounds?.also {
            val build = CameraBoundsOptions.Builder().bounds(it)
            config.maxPitch?.also { build.maxPitch(it) }

            config.minPitch?.also { build.minPitch(it) }

            config.maxZoom?.also { build.maxZoom(it) }

            config.minZoom?.also { build.minZoom(it) }

            mapMap.setBounds(build.build())
        }
    }

    /**
     * The animation methods from here convert their input, hand it to the camera plugin and return
     * its Cancelable, which lets callers stop the animation early.
     */
    override fun easeTo(config: CameraSetting, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().easeTo(config.toCameraOption(), animationOptions)
    }

    /**
     * The location is projected to a screen pixel under the current camera, and that pixel serves
     * as the anchor for scaling by amount.
     */
    override fun scaleBy(amount: Double, location: LatLngCompat, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().scaleBy(amount, location?.let { mapBoxMap.pixelForCoordinate(it.toPoint()) }, animationOptions)
    }

    /**
     * The location's screen pixel under the current camera is what moveBy receives as its
     * ScreenCoordinate argument.
     */
    override fun moveBy(location: LatLngCompat, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().moveBy(mapBoxMap.pixelForCoordinate(location.toPoint()), animationOptions)
    }

    /**
     * Both points are projected to pixels under the current camera before the plugin computes the
     * rotation between them. The result therefore depends on where the points sit on screen when
     * this is called.
     */
    override fun rotateBy(first: LatLngCompat, second: LatLngCompat, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().rotateBy(
            mapBoxMap.pixelForCoordinate(first.toPoint()), mapBoxMap.pixelForCoordinate(second.toPoint()), animationOptions
        )
    }

    /**
     * pitchBy takes a change in pitch, not a target pitch.
     */
    override fun pitchBy(pitch: Double, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().pitchBy(pitch, animationOptions)
    }

    override fun flyTo(config: CameraSetting, animationOptions: MapAnimationOptions?): Cancelable {
        return cameraPlugin().flyTo(config.toCameraOption(), animationOptions)
    }

    /**
     * Only the annotation's own flag changes here; no manager update call follows.
     */
    override fun <T : Geometry> setDraggable(annotations: Annotation<T>, isDraggable: Boolean) {
        annotations.isDraggable = isDraggable
    }

    /**
     * A null or empty list changes nothing; otherwise each annotation goes through the single-item
     * overload.
     */
    override fun <T : Geometry> setDraggable(annotations: List<Annotation<T>>?, isDraggable: Boolean) {
        annotations?.forEach {
            setDraggable(it, isDraggable)
        }
    }

    /**
     * Applies the same setting that initAttrs uses when disableAllGestures is true.
     */
    override fun disableAllGestures() {
        setGesturesConfig(disableAllGesturesSetting)
    }

    /**
     * Does nothing when no style is loaded yet, because getStyle() returns null, or when layerId
     * is not in the style. This differs from setLocalizeLabels, which waits for a style.
     * Visibility NONE hides the layer without removing it or its source.
     */
    override fun setLayerVisibility(layerId: String, isVisible: Boolean) {
        mapBoxMap.getStyle()?.also { style ->
            if (!style.styleLayerExists(layerId)) {
                return
            }
            style.getLayer(layerId)?.also {
                it.visibility(if (isVisible) com.mapbox.maps.extension.style.layers.properties.generated.Visibility.VISIBLE else com.mapbox.maps.extension.style.layers.properties.generated.Visibility.NONE)
            }
        }
    }

    /**
     * The overlay methods forward to OverlayAnnotationManagerImpl. Whichever of them runs first
     * builds that manager on mapView.
     */
    override fun setMapOverlayView(view: View, annotation: OverlayAnnotation) {
        overlayAnnotationManager.addOverlayAnnotation(view, annotation)
    }

    /**
     * Returns the View the manager gives back for layoutId, which the caller can later pass to
     * updateOverlayView or removeOverlayView.
     */
    override fun setMapOverlayView(
        @LayoutRes layoutId: Int, annotation: OverlayAnnotation
    ): View {
        return overlayAnnotationManager.addOverlayAnnotation(layoutId, annotation)
    }

    override fun updateOverlayView(
        view: View, annotation: OverlayAnnotation
    ) {
        overlayAnnotationManager.updateOverlayAnnotation(view, annotation)
    }

    override fun removeOverlayView(view: View) {
        overlayAnnotationManager.removeOverlayView(view)
    }

    /**
     * Computed fresh on each read from the current camera state. It gives the corners of the
     * visible area in the order north-west, north-east, south-east, south-west, which is clockwise
     * from the top left when north is up.
     */
    override val screenPoints: List<Point> get() {
        val cameraState = mapBoxMap.cameraState
        val coordinateBounds =
            mapBoxMap.coordinateBoundsForCamera(cameraState.toCameraOptions())
        return listOf(
            coordinateBounds.northwest(),
            coordinateBounds.northeast,
            coordinateBounds.southeast(),
            coordinateBounds.southwest
        )
    }

    /**
     * The projection is sent as a Value map with a single "name" key: true gives "globe", false
     * gives "mercator".
     */
    override fun setStyleProjection(isGlobeProjection: Boolean) {
        mapMap.setStyleProjection(Value(hashMapOf("name" to Value(if (isGlobeProjection) "globe" else "mercator"))))
    }

    /*----------------事件监听代理---------*/

    override fun setCameraChangeBlock(block: (cameraData: CameraChangedEventData) -> Unit) {
        // Replaces any earlier camera callback. mCameraChangeListener reads the field on every
        // event, so the new block applies from the next camera change.
        this.cameraChangeBlock = block
    }

    override fun setMapClickBlock(block: (latLng: LatLngCompat) -> Boolean) {
        // Replaces the click callback; until the first call, clicks return false to the map.
        this.mapClickBlock = block
    }

    /**
     * All three move stages are replaced together, and a null argument clears that stage. For
     * example, setMapMoveBlock(null, b, null) leaves only onMove active, and it returns b's
     * result.
     */
    override fun setMapMoveBlock(begin: ((moveGesture: MoveGestureDetector) -> Boolean)?, onMove: ((moveGesture: MoveGestureDetector) -> Boolean)?, end: ((moveGesture: MoveGestureDetector) -> Boolean)?) {
        this.mMapMoveBeginBlock = begin
        this.mMapMovingBlock = onMove
        this.mMapMoveEndBlock = end
    }

    /**
     * Replaces the three scale stages together in the same way, with null clearing a stage.
     */
    override fun setMapScaleBlock(begin: ((detector: StandardScaleGestureDetector) -> Unit)?, onScale: ((detector: StandardScaleGestureDetector) -> Unit)?, end: ((detector: StandardScaleGestureDetector) -> Unit)?) {
        this.mMapScaleBeginBlock = begin
        this.mMapScalingBlock = onScale
        this.mMapScaleEndBlock = end
    }

    /**
     * Undoes the four registrations from init and calls the location delegate's onDestroy. The
     * lambda fields stay set, but the map no longer calls them.
     */
    fun onDestroy() {
        userLocationDelegate.onDestroy()

        mapMap.removeOnCameraChangeListener(mCameraChangeListener)
        mapMap.removeOnMapClickListener(mMapClickListener)
        mapMap.removeOnMoveListener(mMapMoveListener)
        mapMap.removeOnScaleListener(mMapScaleListener)

    }

    /**
     * Every drawing method from here to the end passes its arguments to drawerDelegate and returns
     * its result unchanged. The layer methods take an AppcompatMapBoxView parameter, so the target
     * view is whatever the caller passes, not necessarily this one.
     */
    override fun addAndUpdateCircleLayer(
        mapView: AppcompatMapBoxView, layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit
    ) {
        drawerDelegate.addAndUpdateCircleLayer(mapView, layerId, sourceId, block)
    }

    override fun addAndUpdateFillLayer(
        mapView: AppcompatMapBoxView, layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit
    ) {
        drawerDelegate.addAndUpdateFillLayer(mapView, layerId, sourceId, block)
    }

    override fun addAndUpdateLineLayer(
        mapView: AppcompatMapBoxView, layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit
    ) {
        drawerDelegate.addAndUpdateLineLayer(mapView, layerId, sourceId, block)
    }

    override fun addAndUpdateSymbolLayer(
        mapView: AppcompatMapBoxView, layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit
    ) {
        drawerDelegate.addAndUpdateSymbolLayer(mapView, layerId, sourceId, block)
    }

    /**
     * The annotation-manager factories take the AnnotationPlugin from the caller. Null layerId,
     * sourceId, belowLayerId and source options are passed on as null, with no defaults added
     * here.
     */
    override fun createCircleAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): CircleAnnotationManager {
        return drawerDelegate.createCircleAnnotationManager(plugin, layerId, sourceId, belowLayerId, annotationSourceOptions)
    }

    override fun createPointAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PointAnnotationManager {
        return drawerDelegate.createPointAnnotationManager(plugin, layerId, sourceId, belowLayerId, annotationSourceOptions)
    }

    override fun createPolygonAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PolygonAnnotationManager {
        return drawerDelegate.createPolygonAnnotationManager(plugin, layerId, sourceId, belowLayerId, annotationSourceOptions)
    }

    override fun createPolylineAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PolylineAnnotationManager {
        return drawerDelegate.createPolylineAnnotationManager(plugin, layerId, sourceId, belowLayerId, annotationSourceOptions)
    }

    /**
     * The delete methods come in three forms per geometry: one annotation, a list, or everything
     * in the manager.
     */
    override fun deleteAllMarker(manager: PointAnnotationManager) {
        drawerDelegate.deleteAllMarker(manager)
    }

    override fun deleteCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) {
        drawerDelegate.deleteCircle(manager, annotation)
    }

    override fun deleteCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>) {
        drawerDelegate.deleteCircle(manager, annotations)
    }

    override fun deleteCircles(manager: CircleAnnotationManager) {
        drawerDelegate.deleteCircles(manager)
    }

    override fun deleteLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        drawerDelegate.deleteLine(manager, annotation)
    }

    override fun deleteLine(manager: PolylineAnnotationManager, annotations: List<PolylineAnnotation>) {
        drawerDelegate.deleteLine(manager, annotations)
    }

    override fun deleteLines(manager: PolylineAnnotationManager) {
        drawerDelegate.deleteLines(manager)
    }

    override fun deleteMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        drawerDelegate.deleteMarker(manager, annotation)
    }

    override fun deleteMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>) {
        drawerDelegate.deleteMarker(manager, annotations)
    }

    override fun deletePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        drawerDelegate.deletePolygon(manager, annotation)
    }

    override fun deletePolygon(manager: PolygonAnnotationManager, annotations: List<PolygonAnnotation>) {
        drawerDelegate.deletePolygon(manager, annotations)
    }

    override fun deletePolygons(manager: PolygonAnnotationManager) {
        drawerDelegate.deletePolygons(manager)
    }

    /**
     * The draw overloads take either one options object, returning one annotation, or a
     * FeatureCollection, a GeoJSON string or an options list, returning a list.
     */
    override fun drawCircle(manager: CircleAnnotationManager, option: CircleAnnotationOptions): CircleAnnotation {
        return drawerDelegate.drawCircle(manager, option)
    }

    override fun drawCircle(manager: CircleAnnotationManager, featureCollection: FeatureCollection): List<CircleAnnotation> {
        return drawerDelegate.drawCircle(manager, featureCollection)
    }

    override fun drawCircle(manager: CircleAnnotationManager, geoJson: String): List<CircleAnnotation> {
        return drawerDelegate.drawCircle(manager, geoJson)
    }

    override fun drawCircle(manager: CircleAnnotationManager, options: List<CircleAnnotationOptions>): List<CircleAnnotation> {
        return drawerDelegate.drawCircle(manager, options)
    }

    override fun drawLine(manager: PolylineAnnotationManager, option: PolylineAnnotationOptions): PolylineAnnotation {
        return drawerDelegate.drawLine(manager, option)
    }

    override fun drawLine(manager: PolylineAnnotationManager, featureCollection: FeatureCollection): List<PolylineAnnotation> {
        return drawerDelegate.drawLine(manager, featureCollection)
    }

    override fun drawLine(manager: PolylineAnnotationManager, geoJson: String): List<PolylineAnnotation> {
        return drawerDelegate.drawLine(manager, geoJson)
    }

    override fun drawLine(manager: PolylineAnnotationManager, options: List<PolylineAnnotationOptions>): List<PolylineAnnotation> {
        return drawerDelegate.drawLine(manager, options)
    }

    override fun drawMarker(manager: PointAnnotationManager, option: PointAnnotationOptions): PointAnnotation {
        return drawerDelegate.drawMarker(manager, option)
    }

    override fun drawMarker(manager: PointAnnotationManager, featureCollection: FeatureCollection): List<PointAnnotation> {
        return drawerDelegate.drawMarker(manager, featureCollection)
    }

    override fun drawMarker(manager: PointAnnotationManager, geoJson: String): List<PointAnnotation> {
        return drawerDelegate.drawMarker(manager, geoJson)
    }

    override fun drawMarker(manager: PointAnnotationManager, options: List<PointAnnotationOptions>): List<PointAnnotation> {
        return drawerDelegate.drawMarker(manager, options)
    }

    override fun drawPolygon(manager: PolygonAnnotationManager, option: PolygonAnnotationOptions): PolygonAnnotation {
        return drawerDelegate.drawPolygon(manager, option)
    }

    override fun drawPolygon(manager: PolygonAnnotationManager, featureCollection: FeatureCollection): List<PolygonAnnotation> {
        return drawerDelegate.drawPolygon(manager, featureCollection)
    }

    override fun drawPolygon(manager: PolygonAnnotationManager, geoJson: String): List<PolygonAnnotation> {
        return drawerDelegate.drawPolygon(manager, geoJson)
    }

    override fun drawPolygon(manager: PolygonAnnotationManager, options: List<PolygonAnnotationOptions>): List<PolygonAnnotation> {
        return drawerDelegate.drawPolygon(manager, options)
    }

    /**
     * This overload returns the View for resId directly. The AsyncLayoutInflater overload below
     * returns Unit and delivers the view through asyncInflateCallback.
     */
    override fun drawView(
        manager: ViewAnnotationManager, @LayoutRes resId: Int, options: ViewAnnotationOptions
    ): View {
        return drawerDelegate.drawView(manager, resId, options)
    }

    override fun drawView(
        manager: ViewAnnotationManager,
        resId: Int,
        options: ViewAnnotationOptions,
        asyncInflater: AsyncLayoutInflater,
        asyncInflateCallback: (view: View) -> Unit
    ) {
        drawerDelegate.drawView(manager, resId, options, asyncInflater, asyncInflateCallback)
    }

    override fun drawView(
        manager: ViewAnnotationManager,
        view: View,
        option: ViewAnnotationOptions
    ) {
        drawerDelegate.drawView(manager, view, option)
    }

    /**
     * The lookup methods may return null when the delegate finds nothing for the feature id or
     * view.
     */
    override fun getViewAnnotationByFeatureId(manager: ViewAnnotationManager, featureId: String): View? {
        return drawerDelegate.getViewAnnotationByFeatureId(manager, featureId)
    }

    override fun getViewAnnotationOptionsByFeatureId(manager: ViewAnnotationManager, featureId: String): ViewAnnotationOptions? {
        return drawerDelegate.getViewAnnotationOptionsByFeatureId(manager, featureId)
    }

    override fun getViewAnnotationOptionsByView(manager: ViewAnnotationManager, view: View): ViewAnnotationOptions? {
        return drawerDelegate.getViewAnnotationOptionsByView(manager, view)
    }

    override fun removeAllViewAnnotations(manager: ViewAnnotationManager) {
        drawerDelegate.removeAllViewAnnotations(manager)
    }

    /**
     * Removal goes by layerId and sourceId on the view passed in.
     */
    override fun removeLayerAndSource(mapView: AppcompatMapBoxView, layerId: String, sourceId: String) {
        drawerDelegate.removeLayerAndSource(mapView, layerId, sourceId)
    }

    /**
     * The delegate's Boolean is returned to the caller unchanged.
     */
    override fun removeViewAnnotation(
        manager: ViewAnnotationManager, view: View
    ): Boolean {
        return drawerDelegate.removeViewAnnotation(manager, view)
    }

    /**
     * The update methods take one annotation or a list, for each geometry type and its manager.
     */
    override fun updateCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) {
        drawerDelegate.updateCircle(manager, annotation)
    }

    override fun updateCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>) {
        drawerDelegate.updateCircle(manager, annotations)
    }

    override fun updateLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        drawerDelegate.updateLine(manager, annotation)
    }

    override fun updateLine(manager: PolylineAnnotationManager, annotations: List<PolylineAnnotation>) {
        drawerDelegate.updateLine(manager, annotations)
    }

    override fun updateMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        drawerDelegate.updateMarker(manager, annotation)
    }

    override fun updateMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>) {
        drawerDelegate.updateMarker(manager, annotations)
    }

    override fun updatePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        drawerDelegate.updatePolygon(manager, annotation)
    }

    override fun updatePolygon(manager: PolygonAnnotationManager, annotations: List<PolygonAnnotation>) {
        drawerDelegate.updatePolygon(manager, annotations)
    }

    /**
     * The view annotation update returns the delegate's Boolean for this view and options
     * unchanged.
     */
    override fun updateViewAnnotation(
        manager: ViewAnnotationManager, view: View, options: ViewAnnotationOptions
    ): Boolean {
        return drawerDelegate.updateViewAnnotation(manager, view, options)
    }

}
