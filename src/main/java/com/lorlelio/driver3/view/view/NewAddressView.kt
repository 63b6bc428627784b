/*
 * Renders one trip stop in one of several layouts and, for a coordinate or a stop, lets the user
 * open an installed navigation app. A caller picks one init method. Each init method inflates its
 * own layout into this RelativeLayout and then fills it through the matching binding. Both map
 * paths build a list of IntentBitmap entries, one for each installed app whose intent resolves. No
 * entries opens the store page, one starts that app directly, and more are handed to
 * TapListener.showBottomDialog. Shared state is currentLoc, which must be set through
 * setCurrentLocation before a tap to get the route-from-here entry, and cityName, which
 * checkAddressAvailable fills just before the address-only entry reads it.
 */
package com.lorlelio.driver3.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.barteksc.pdfviewer.util.MathUtils
import com.google.android.gms.maps.model.LatLng
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomViewNewAddress2Binding
import com.lorlelio.driver3.databinding.CustomViewNewAddressBinding
import com.lorlelio.driver3.databinding.ItemChainAddressBinding
import com.lorlelio.driver3.databinding.ItemChainListBinding
import com.lorlelio.driver3.interfaces.TapListener
import com.lorlelio.driver3.interfaces.TapListener2
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.AndroidUtils
import com.lorlelio.driver3.utils.MapsUtils
import com.lorlelio.driver3.view.activity.MeetingPointActivity

import java.util.Locale

import lt.talnetor.spanner.Spanner

/**
 * Compound view for a trip stop; the same instance is filled by exactly one of initView,
 * initView2, initView3, initView4 or initViewChainList, each inflating a different layout into
 * itself.
 */
@SuppressLint("CustomViewStyleable")
class NewAddressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Binds the layout inflated by initView, and is also used by deactivateClick; touching it
     * before that inflate finds none of its views.
     */
    private val binding: CustomViewNewAddressBinding by viewBinding(CustomViewNewAddressBinding::bind)
    /**
     * Used only by initView2, after that method has inflated custom_view_new_address2 into this
     * view.
     */
    private val binding2: CustomViewNewAddress2Binding by viewBinding(CustomViewNewAddress2Binding::bind)
    /**
     * Shared by initView3 and initView4, which both inflate item_chain_address before touching it.
     */
    private val itemChainAddressBinding: ItemChainAddressBinding by viewBinding(ItemChainAddressBinding::bind)
    /**
     * Used only by initViewChainList after it inflates item_chain_list.
     */
    private val itemChainListBinding: ItemChainListBinding by viewBinding(ItemChainListBinding::bind)

    /**
     * Assigned only when checkAddressAvailable returns true, and read only in the address-only
     * branch that requires that result, so it is set before every read.
     */
    private lateinit var cityName: String
    /**
     * Stays null until setCurrentLocation runs; while null, the entry that needs a start point is
     * left out of both app lists.
     */
    private var currentLoc: Location? = null

    /**
     * Builds the navigation-app choice for a bare LatLng and hands the outcome to tapListener.
     * Each block adds an entry only when the package is installed and its intent resolves to an
     * activity. The order of the blocks is the order of the entries shown in the bottom dialog.
     * Icons are turned into bitmaps so that the IntentBitmap entries can be parcelled.
     */
    @SuppressLint("InflateParams")
    fun initViewGoogleMap(l: LatLng, tapListener: TapListener) {
        val aPackage = "com.google.android.apps.maps"
        val aPackage2 = "com.here.app.maps"
        val aPackage3 = "com.sygic.aura"
        val aPackageYa = "ru.yandex.yandexmaps"
        val aPackageYaNavi = "ru.yandex.yandexnavi"

        val intentList = ArrayList<IntentBitmap>()
        // Read once here and reused by every resolveActivity check below.
        val packageManager = App.getApp().applicationContext.packageManager

        if (MapsUtils.isAppInstalled(aPackage2)) {
            val drawableHere = App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage2)
            // Converts the app icon, which may be an adaptive or vector drawable, into a Bitmap
            // for the chooser row.
            val bitmapHere = bitmapFromDrawable(drawableHere)
            val uriHere = Uri.parse("geo:" + l.latitude + "," + l.longitude)
            val mapIntentHere = Intent(Intent.ACTION_VIEW, uriHere)
            // A plain geo: URI could be handled by any map app, so pinning the package keeps this
            // entry tied to the icon shown beside it.
            mapIntentHere.setPackage(aPackage2)
            if (mapIntentHere.resolveActivity(packageManager) != null) {
                intentList.add(IntentBitmap(mapIntentHere, bitmapHere))
            }
        }

        if (MapsUtils.isAppInstalled(aPackage3)) {
            val drawableSygic = App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage3)
            val bitmapSygic = bitmapFromDrawable(drawableSygic)
            // Sygic expects longitude before latitude
            val uriSygic = Uri.parse("com.sygic.aura://coordinate|" + l.longitude + "|" + l.latitude + "|drive")
            // Not pinned to a package; the custom scheme alone decides which app handles it.
            val mapIntentSygic = Intent(Intent.ACTION_VIEW, uriSygic)
            if (mapIntentSygic.resolveActivity(packageManager) != null) {
                intentList.add(IntentBitmap(mapIntentSygic, bitmapSygic))
            }
        }

        // Needs currentLoc because the rtext parameter carries a start point and an end point
        // separated by a tilde, for example 55.7,37.6~55.8,37.5.
        if (MapsUtils.isAppInstalled(aPackageYa) && currentLoc != null) {
            val drawableYa = App.getApp().applicationContext.packageManager.getApplicationIcon(aPackageYa)
            val bitmapYa = bitmapFromDrawable(drawableYa)
            val uriYa =
                    Uri.parse("yandexmaps://maps.yandex.ru/?rtext=${currentLoc?.latitude},${currentLoc?.longitude}~${l.latitude},${l.longitude}&rtt=mt")
            val mapIntentYa = Intent(Intent.ACTION_VIEW, uriYa)
            if (mapIntentYa.resolveActivity(packageManager) != null) intentList.add(IntentBitmap(mapIntentYa, bitmapYa))
        }

        if (MapsUtils.isAppInstalled(aPackageYaNavi)) {
            val drawableYaNavi = App.getApp().applicationContext.packageManager.getApplicationIcon(aPackageYaNavi)
            val bitmapYaNavi = bitmapFromDrawable(drawableYaNavi)
            // Only the destination is passed here, so unlike the entry above this one does not
            // depend on currentLoc.
            val uriYaNavi = Uri.parse("yandexnavi://build_route_on_map?lat_to=${l.latitude}&lon_to=${l.longitude}")
            val mapIntentYaNavi = Intent(Intent.ACTION_VIEW, uriYaNavi)
            if (mapIntentYaNavi.resolveActivity(packageManager) != null) {
                intentList.add(IntentBitmap(mapIntentYaNavi, bitmapYaNavi))
            }
        }

        if (MapsUtils.isAppInstalled(aPackage)) {
            val drawableGoogle = App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage)
            val bitmapGoogle = bitmapFromDrawable(drawableGoogle)
            // The google.navigation scheme asks for turn-by-turn guidance to the point, not just a
            // map view.
            val gmmIntentUri = Uri.parse("google.navigation:q=" + l.latitude + "," + l.longitude)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage(aPackage)
            if (mapIntent.resolveActivity(packageManager) != null) {
                intentList.add(IntentBitmap(mapIntent, bitmapGoogle))
            }
        }

        when {
            // With no usable app, opens the store page of the map package; if nothing can handle a
            // market URI either, a custom toast is shown instead.
            intentList.size == 0 -> {
                val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$aPackage"))
                if (intent.resolveActivity(packageManager) != null) {
                    tapListener.startActivity(intent)
                } else {
                    AndroidUtils.showToast(
                            LayoutInflater.from(context)
                                    .inflate(R.layout.item_custom_toast, findViewById(R.id.toastLayout)),
                            context,
                            R.string.google_play
                    )
                }
            }
            // A single candidate skips the chooser and is started directly.
            intentList.size == 1 -> {
                tapListener.startActivity(intentList[0].intent)
            }
            // Two or more candidates go to the caller's bottom dialog, which receives the icons
            // together with the intents.
            intentList.size > 1 -> {
                tapListener.showBottomDialog(intentList)
            }
        }
    }

    /**
     * Fills the full address card for one route of trip. Flight and meeting-point buttons are set
     * first, because the address branch can return early. A rent leg, with rent_time above zero,
     * shows a duration and gets no click handler. Any other stop shows its icon, address and
     * subtitle, and gets a map click when its coordinates pass the range check.
     */
    fun initView(trip: Trip, route: Route, tapListener: TapListener) {
        View.inflate(context, R.layout.custom_view_new_address, this)
        val arrivalTo = trip.arrivalTo
        val departureFrom = trip.departureFrom

        buildFlights(trip, route)
        buildMeetingPoint(trip, route)

        // rent_time is split into whole hours and remaining minutes, with the minutes rounded up.
        // For example, 150 gives h=2 and min=30, 90.5 gives h=1 and min=31, and 60 gives h=1 and
        // min=0, so only the hours plural is shown.
        if (route.rent_time > 0f) {
            binding.addressSubtitle.visibility = View.GONE
            binding.addressIcon.setImageResource(R.drawable.trip_rent_w)
            // Despite its name this local is the title TextView; it shadows the view's context
            // inside this block.
            val context = binding.addressTitle
            val h = (route.rent_time / 60).toInt()
            val min = MathUtils.ceil(route.rent_time - h * 60)
            when {
                h == 0 -> context.text = context.resources.getQuantityString(R.plurals.trip_lease_minute, min, min)
                min == 0 -> context.text = context.resources.getQuantityString(R.plurals.trip_lease, h, h)
                else -> {
                    val str1 = context.resources.getQuantityString(R.plurals.trip_lease, h, h)
                    val str2 = context.resources.getQuantityString(R.plurals.minutes, min, min)
                    val str = String.format("%s %s", str1, str2)
                    context.text = str
                }
            }
        } else {
            // Place type 2 shows a plane, landing on the trip's first route and taking off on any
            // other; type 3 shows a train; every other value shows a building. The route match
            // uses equals, not identity.
            when (route.place_type) {
                2 -> {
                    if (trip.routes.first() == route)
                        binding.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding.addressIcon.resources,
                                R.drawable.vector_plane_down_green, null)!!)
                    else
                        binding.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding.addressIcon.resources,
                                R.drawable.vector_plane_up_green, null)!!)
                }
                3 ->
                    binding.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding.addressIcon.resources,
                            R.drawable.vector_train_green, null)!!)
                else -> binding.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding.addressIcon.resources,
                        R.drawable.vector_building_green, null)!!)
            }
            binding.addressTitle.text = route.address

            // The subtitle is hidden first and the checks below can show it again. They run in
            // order (city, then arrival for the first route, then departure for the last), so a
            // later match overwrites an earlier one. On a trip with a single route, a non-null
            // departureFrom is the text that stays.
            binding.addressSubtitle.visibility = View.GONE

            if (route.city != null) {
                binding.addressSubtitle.visibility = View.VISIBLE
                // Elvis binds only to the else branch: in Russian with name_ru present that name
                // is used, otherwise name_en or an empty string.
                binding.addressSubtitle.text = if (Locale.getDefault().language == "ru" && route.city.name_ru != null)
                    route.city.name_ru else route.city.name_en ?: ""
            }

            if (arrivalTo != null && trip.routes[0] == route) {
                binding.addressSubtitle.visibility = View.VISIBLE
                binding.addressSubtitle.text = arrivalTo
            }

            if (departureFrom != null && trip.routes.last() == route) {
                binding.addressSubtitle.visibility = View.VISIBLE
                binding.addressSubtitle.text = departureFrom
            }

            // No map click when the coordinates are missing or out of range
            if (route.location == null || route.location.lat == 0f || route.location.lng == 0f ||
                            kotlin.math.abs(route.location.lat) > 90 || kotlin.math.abs(route.location.lng) > 180) return
            // The handler builds the app list only when it is clicked. Installed apps and
            // currentLoc are therefore read at tap time, not when the view is filled.
            binding.newAddressLayout.setOnClickListener {

                val isLatLngAvailable = checkLatLngAvailable(route)
                val isAddressAvailable = checkAddressAvailable(route)

                // Without coordinates and without a complete address and city there is nothing to
                // navigate to, so the tap is ignored.
                if (!isAddressAvailable && !isLatLngAvailable) return@setOnClickListener

                val aPackage = "com.google.android.apps.maps"
                val aPackage2 = "com.here.app.maps"
                val aPackage3 = "com.sygic.aura"
                val aPackageYa = "ru.yandex.yandexmaps"
                val aPackageYaNavi = "ru.yandex.yandexnavi"

                val intentList = ArrayList<IntentBitmap>()
                val packageManager = App.getApp().applicationContext.packageManager

                // The coordinate entries mirror initViewGoogleMap block for block, in the same
                // order, with the route's Float lat and lng in place of the LatLng.
                if (isLatLngAvailable) {
                    if (MapsUtils.isAppInstalled(aPackage2)) {
                        val drawableHere =
                                App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage2)
                        val bitmapHere = bitmapFromDrawable(drawableHere)
                        val uriHere = Uri.parse("geo:${route.location.lat},${route.location.lng}")
                        val mapIntentHere = Intent(Intent.ACTION_VIEW, uriHere)
                        mapIntentHere.setPackage(aPackage2)
                        if (mapIntentHere.resolveActivity(packageManager) != null) {
                            intentList.add(IntentBitmap(mapIntentHere, bitmapHere))
                        }
                    }

                    if (MapsUtils.isAppInstalled(aPackage3)) {
                        val drawableSygic =
                                App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage3)
                        val bitmapSygic = bitmapFromDrawable(drawableSygic)
                        val uriSygic =
                                Uri.parse("com.sygic.aura://coordinate|${route.location.lng}|${route.location.lat}|drive")
                        val mapIntentSygic = Intent(Intent.ACTION_VIEW, uriSygic)
                        if (mapIntentSygic.resolveActivity(packageManager) != null) {
                            intentList.add(IntentBitmap(mapIntentSygic, bitmapSygic))
                        }
                    }

                    if (MapsUtils.isAppInstalled(aPackageYa) && currentLoc != null) {
                        val drawableYa =
                                App.getApp().applicationContext.packageManager.getApplicationIcon(aPackageYa)
                        val bitmapYa = bitmapFromDrawable(drawableYa)
                        val uriYa =
                                Uri.parse("yandexmaps://maps.yandex.ru/?rtext=${currentLoc?.latitude},${currentLoc?.longitude}~${route.location.lat},${route.location.lng}&rtt=mt")
                        val mapIntentYa = Intent(Intent.ACTION_VIEW, uriYa)
                        if (mapIntentYa.resolveActivity(packageManager) != null) intentList.add(IntentBitmap(mapIntentYa, bitmapYa))
                    }

                    if (MapsUtils.isAppInstalled(aPackageYaNavi)) {
                        val drawableYaNavi =
                                App.getApp().applicationContext.packageManager.getApplicationIcon(
                                        aPackageYaNavi
                                )
                        val bitmapYaNavi = bitmapFromDrawable(drawableYaNavi)
                        val uriYaNavi =
                                Uri.parse("yandexnavi://build_route_on_map?lat_to=${route.location.lat}&lon_to=${route.location.lng}")
                        val mapIntentYaNavi = Intent(Intent.ACTION_VIEW, uriYaNavi)
                        if (mapIntentYaNavi.resolveActivity(packageManager) != null) {
                            intentList.add(IntentBitmap(mapIntentYaNavi, bitmapYaNavi))
                        }
                    }

                    if (MapsUtils.isAppInstalled(aPackage)) {
                        val drawableGoogle =
                                App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage)
                        val bitmapGoogle = bitmapFromDrawable(drawableGoogle)
                        val gmmIntentUri =
                                Uri.parse("google.navigation:q=${route.location.lat},${route.location.lng}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage(aPackage)
                        if (mapIntent.resolveActivity(packageManager) != null) {
                            intentList.add(IntentBitmap(mapIntent, bitmapGoogle))
                        }
                    }

                }
                // Falls back to a text query made of the address and the city name that
                // checkAddressAvailable just stored in cityName, for example "Main St 5, Riga".
                // Only the package-pinned navigation intent is offered in this case.
                if (!isLatLngAvailable && isAddressAvailable && MapsUtils.isAppInstalled(aPackage)) {
                    val drawableGoogle =
                            App.getApp().applicationContext.packageManager.getApplicationIcon(aPackage)
                    val bitmapGoogle = bitmapFromDrawable(drawableGoogle)
                    val gmmIntentUri =
                            Uri.parse("google.navigation:q=${route.address}, $cityName")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage(aPackage)
                    intentList.add(IntentBitmap(mapIntent, bitmapGoogle))
                }

                when {
                    // Same dispatch by candidate count as initViewGoogleMap: store page or toast
                    // for zero, direct start for one, chooser for more.
                    intentList.size == 0 -> {
                        val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$aPackage"))
                        if (intent.resolveActivity(packageManager) != null) {
                            tapListener.startActivity(intent)
                        } else {
                            AndroidUtils.showToast(
                                    LayoutInflater.from(context)
                                            .inflate(R.layout.item_custom_toast, findViewById(R.id.toastLayout)),
                                    context,
                                    R.string.google_play
                            )
                        }
                    }
                    intentList.size == 1 -> {
                        tapListener.startActivity(intentList[0].intent)
                    }
                    intentList.size > 1 -> {
                        tapListener.showBottomDialog(intentList)
                    }
                }

            }
        }
    }

    /**
     * Shows the flight button only when all three trip checks pass; otherwise the button is
     * hidden, so a reused view never keeps a stale button. The tap opens MeetingPointActivity with
     * the flight link under the "FLIGHTS" key.
     */
    private fun buildFlights(trip: Trip, route: Route) {
        if (trip.isRouteMatch(route) && trip.isFlightStatusButton() && trip.isLinkCorrect()) {
            // The intent is built once, outside the listener, so every tap starts the activity
            // with the same extras.
            val meetingIntent = Intent(Intent(context, MeetingPointActivity::class.java))
            val bundle = Bundle()
            bundle.putString("FLIGHTS", trip.flightInfoLink)
            meetingIntent.putExtras(bundle)
            binding.buttonFlight.setOnClickListener {
                context.startActivity(meetingIntent)
            }
            binding.buttonFlight.visibility = VISIBLE
        } else {
            binding.buttonFlight.visibility = GONE
        }
    }

    /**
     * Same pattern as buildFlights, but keyed on "MEETING_POINT", and the button is hidden once
     * the trip is completed even if a meeting point exists.
     */
    private fun buildMeetingPoint(trip: Trip, route: Route) {
        if (route.meeting_point != null && !trip.isCompleted()) {
            val meetingIntent = Intent(Intent(context, MeetingPointActivity::class.java))
            val bundle = Bundle()
            bundle.putString("MEETING_POINT", route.meeting_point)
            meetingIntent.putExtras(bundle)
            binding.buttonMeetingPoint.setOnClickListener {
                context.startActivity(meetingIntent)
            }
            binding.buttonMeetingPoint.visibility = VISIBLE
        } else {
            binding.buttonMeetingPoint.visibility = GONE
        }
    }

    /**
     * Compact address row: the same icon rules as initView with the title only, and no subtitle or
     * buttons. A valid location makes the row clickable; the click does not launch apps but asks
     * tapListener2 to show the point on a map.
     */
    @SuppressLint("InflateParams")
    fun initView2(trip: Trip, route: Route, tapListener2: TapListener2) {
        View.inflate(context, R.layout.custom_view_new_address2, this)

        when (route.place_type) {
            2 -> {
                if (trip.routes.first() == route)
                    binding2.addressIcon.setImageDrawable(
                            VectorDrawableCompat.create(
                                    binding2.addressIcon.resources,
                                    R.drawable.vector_plane_down_green,
                                    null
                            )!!
                    )
                else binding2.addressIcon.setImageDrawable(VectorDrawableCompat.create(
                        binding2.addressIcon.resources,
                        R.drawable.vector_plane_up_green, null
                )!!)
            }
            3 ->
                binding2.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding2.addressIcon.resources,
                        R.drawable.vector_train_green, null)!!)
            else -> binding2.addressIcon.setImageDrawable(VectorDrawableCompat.create(binding2.addressIcon.resources,
                    R.drawable.vector_building_green, null)!!)
        }
        binding2.addressTitle.text = route.address
        if (!MapsUtils.locationIsIncorrect(route)) {
            binding2.newAddressLayout.setOnClickListener {
                tapListener2.showPointOnMap(
                        LatLng(
                                route.location.lat.toString().toDouble(),
                                route.location.lng.toString().toDouble()
                        )
                )
            }
        }
    }

    /**
     * One row of a chain of addresses. It uses white icons chosen by the same place-type rules,
     * with solid connector lines for isTop and isBottom and dotted ones for chainTop and
     * chainBottom. All four flags default to false, so a row with no arguments shows no connectors
     * at all.
     */
    @SuppressLint("InflateParams")
    fun initView3(
            trip: Trip,
            route: Route,
            isTop: Boolean = false,
            isBottom: Boolean = false,
            color: Int = Color.GREEN,
            chainTop: Boolean = false,
            chainBottom: Boolean = false
    ) {
        View.inflate(context, R.layout.item_chain_address, this)

        when (route.place_type) {
            2 -> {
                if (trip.routes.first() == route)
                    itemChainAddressBinding.addressIcon.setImageDrawable(
                            VectorDrawableCompat.create(
                                    itemChainAddressBinding.addressIcon.resources,
                                    R.drawable.vector_plane_down_white,
                                    null
                            )!!
                    )
                else itemChainAddressBinding.addressIcon.setImageDrawable(VectorDrawableCompat.create(
                        itemChainAddressBinding.addressIcon.resources,
                        R.drawable.vector_plane_up_white, null
                )!!)
            }
            3 ->
                itemChainAddressBinding.addressIcon.setImageDrawable(VectorDrawableCompat.create(itemChainAddressBinding.addressIcon.resources,
                        R.drawable.vector_train_white, null)!!)
            else -> itemChainAddressBinding.addressIcon.setImageDrawable(VectorDrawableCompat.create(itemChainAddressBinding.addressIcon.resources,
                    R.drawable.vector_building_white, null)!!)
        }

        itemChainAddressBinding.addressTitle.text = route.address
        itemChainAddressBinding.lineViewTop.visibility = if (isTop) VISIBLE else GONE
        itemChainAddressBinding.lineViewBottom.visibility = if (isBottom) VISIBLE else GONE
        itemChainAddressBinding.lineViewBottomDotted.visibility =
                if (chainBottom) VISIBLE else GONE
        itemChainAddressBinding.lineViewTopDotted.visibility = if (chainTop) VISIBLE else GONE
        // color tints the share icon and the two solid lines only; the dotted lines keep the color
        // set in the layout.
        itemChainAddressBinding.share.setColorFilter(color)
        itemChainAddressBinding.lineViewTop.setBackgroundColor(color)
        itemChainAddressBinding.lineViewBottom.setBackgroundColor(color)
    }

    /**
     * Chain row for a rent leg: same layout and connector rules as initView3, but the title is the
     * duration from rentTime and the icon is the rent icon, so no trip or place type is needed.
     */
    @SuppressLint("InflateParams")
    fun initView4(
            route: Route,
            isTop: Boolean = false,
            isBottom: Boolean = false,
            color: Int = Color.GREEN,
            chainTop: Boolean = false,
            chainBottom: Boolean = false
    ) {
        View.inflate(context, R.layout.item_chain_address, this)
        itemChainAddressBinding.addressTitle.text = rentTime(route)
        itemChainAddressBinding.addressIcon.setImageResource(R.drawable.trip_rent_white)
        itemChainAddressBinding.lineViewTop.visibility = if (isTop) VISIBLE else GONE
        itemChainAddressBinding.lineViewBottom.visibility = if (isBottom) VISIBLE else GONE
        itemChainAddressBinding.lineViewBottomDotted.visibility =
                if (chainBottom) VISIBLE else GONE
        itemChainAddressBinding.lineViewTopDotted.visibility = if (chainTop) VISIBLE else GONE
        itemChainAddressBinding.share.setColorFilter(color)
        itemChainAddressBinding.lineViewTop.setBackgroundColor(color)
        itemChainAddressBinding.lineViewBottom.setBackgroundColor(color)
    }

    /**
     * Same hours-and-minutes split as the rent branch of initView, returned as text. For example,
     * 125 gives h=2 and min=5, so both plurals are joined with a space; 0 gives h=0 and the minute
     * plural is used with 0.
     */
    private fun rentTime(route: Route): String {
        val h = (route.rent_time / 60).toInt()
        val min = MathUtils.ceil(route.rent_time - h * 60)
        return when {
            h == 0 -> resources.getQuantityString(R.plurals.trip_lease_minute, min, min)
            min == 0 -> resources.getQuantityString(R.plurals.trip_lease, h, h)
            else -> {
                val str1 = resources.getQuantityString(R.plurals.trip_lease, h, h)
                val str2 = resources.getQuantityString(R.plurals.minutes, min, min)
                String.format("%s %s", str1, str2)
            }
        }
    }

    /**
     * Fills the connector row between trip and the following tripNext. With isChain, the distance
     * block, top line and passenger info are hidden. Otherwise the distance block shows the gap
     * between the two trips. The badges, car class and start time below always describe tripNext.
     */
    @SuppressLint("InflateParams")
    fun initViewChainList(
            trip: Trip,
            tripNext: Trip,
            isChain: Boolean = false
    ) {
        View.inflate(context, R.layout.item_chain_list, this)
        if (isChain) {
            // GONE here removes the space, while the non-chain branch uses INVISIBLE for the same
            // layout so that it still takes up room.
            itemChainListBinding.babySeadLayout.visibility = View.GONE
            itemChainListBinding.distanceLayout.visibility = View.GONE
            itemChainListBinding.lineViewTop.visibility = View.GONE
            itemChainListBinding.amountPassenger.visibility = View.GONE
            itemChainListBinding.imagePassenger.visibility = View.GONE
        } else {
            itemChainListBinding.babySeadLayout.visibility = View.INVISIBLE
            itemChainListBinding.distanceLayout.visibility = View.VISIBLE
            itemChainListBinding.lineViewTop.visibility = View.VISIBLE
            // The distance text is set only when both distance and travel time are non-zero;
            // otherwise the TextView keeps whatever text its layout or an earlier fill left in it.
            if (trip.distanceToNextTrip != 0.0f && trip.travelTimeToNextTrip != 0.0f) {
                val waitingTime = parseTime(trip.waitingTimeToNextTrip)
                val sp =
                        Spanner().append(waitingTime).append(" ")
                                .append(resources.getString(R.string.self_assignment_distance))
                                .append(" ")
                                .append(
                                        resources.getString(
                                                R.string.self_assignment_miles,
                                                trip.distanceToNextTrip.toString()
                                        )
                                )
                                .append(" ~ ")
                                .append(parseTime(trip.travelTimeToNextTrip))
                // waitingTime is the first text appended, so the range from 0 to its length makes
                // exactly that part bold.
                sp.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        waitingTime.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                itemChainListBinding.distance.text = sp
            }
        }

        itemChainListBinding.vip.visibility = if (tripNext.vip) VISIBLE else GONE
        itemChainListBinding.toolRoad.visibility = if (tripNext.tollRoad) VISIBLE else GONE
        // Shown when tripNext has a tablet with a logo or non-empty text; a tablet holding neither
        // leaves the sign hidden.
        itemChainListBinding.meetingSign.visibility =
                if (tripNext.tablet != null && (tripNext.tablet.logo != null || !tripNext.tablet.text.isNullOrEmpty())) VISIBLE else GONE
        // In Russian titleRu is preferred, otherwise titleEn; either falls back to name and then
        // to an empty string, and a missing carClass gives an empty label.
        itemChainListBinding.className.text =
                if (tripNext.carClass != null) {
                    if (Locale.getDefault().language == "ru")
                        tripNext.carClass.titleRu ?: (tripNext.carClass.name ?: "")
                    else tripNext.carClass.titleEn ?: (tripNext.carClass.name ?: "")
                } else ""
        itemChainListBinding.startTime.visibility = VISIBLE
        // toLocalTime drops the date part, so only the clock time of tripNext's start is shown.
        itemChainListBinding.startTime.text = tripNext.startTime.toLocalTime().toString()
    }

    /**
     * Takes hours as a Float and formats whole hours and whole minutes. For example, 1.5 gives
     * t=90, remainder 30, so 1 hour and 30 minutes; 0.51 gives t=30.6, so 0 hours and 30 minutes,
     * with the fractional minute truncated by toInt.
     */
    private fun parseTime(time: Float): String {
        val t = time * 60
        val remainder = t % 60
        val h = resources.getString(R.string.hours, ((t - remainder) / 60).toInt().toString())
        val min = resources.getString(R.string.minutes, remainder.toInt().toString())
        return String.format("%s %s", h, min)
    }

    /**
     * Has a side effect: on success it stores the city name in the device language into cityName.
     * Unlike the subtitle in initView, there is no fallback to the other language. A Russian
     * device with name_ru missing returns false even when name_en exists.
     */
    private fun checkAddressAvailable(route: Route): Boolean {
        if (route.address != null && route.city != null) {
            val city = if (Locale.getDefault().language == "ru") {
                route.city.name_ru ?: return false
            } else route.city.name_en ?: return false
            cityName = city
            return true
        }
        return false
    }

    /**
     * Checks presence only; zero and out-of-range values are filtered before the click handler is
     * attached, not here.
     */
    private fun checkLatLngAvailable(route: Route): Boolean {
        return route.location != null
    }

    /**
     * A BitmapDrawable gives its bitmap directly. Any other drawable makes the cast throw
     * ClassCastException, and it is then drawn at its intrinsic size onto a new ARGB_8888 bitmap.
     */
    private fun bitmapFromDrawable(drawable: Drawable): Bitmap {
        var bitmap: Bitmap
        try {
            bitmap = (drawable as BitmapDrawable).bitmap
        } catch (e: ClassCastException) {
            bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must match the canvas, or the drawable would render at its old bounds and
            // could leave the bitmap partly empty.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        return bitmap
    }

    /**
     * Must run before initViewGoogleMap or a tap on the address card for the route-from-here entry
     * to appear; later taps see the new value because the handler reads currentLoc when clicked.
     */
    fun setCurrentLocation(loc: Location) {
        currentLoc = loc
    }

    /**
     * Pairs a launch intent with its app icon. It is Parcelable so the list can travel to the
     * bottom dialog through a Bundle. Both fields are nullable, so a parcel that holds nulls still
     * rebuilds.
     */
    data class IntentBitmap(val intent: Intent?, val bitmap: Bitmap?) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them, intent then bitmap;
         * changing one order without the other would mix up the fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readParcelable(Bitmap::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(intent, flags)
            parcel.writeParcelable(bitmap, flags)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to rebuild Parcelable objects.
         */
        companion object CREATOR : Parcelable.Creator<IntentBitmap> {
            override fun createFromParcel(parcel: Parcel): IntentBitmap {
                return IntentBitmap(parcel)
            }

            override fun newArray(size: Int): Array<IntentBitmap?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Clears the map click that initView attaches to the address card. It reads binding, so it
     * only applies to a view filled by initView.
     */
    fun deactivateClick() {
        binding.newAddressLayout.setOnClickListener(null)
    }

}
