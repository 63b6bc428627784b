/*
 * Shows a trip's car class and its route-change and extra-waiting options as rows of icon and
 * text. The view inflates its own layout when it is built and reads its children through a
 * view-binding delegate; callers then pass the data in through initView, which runs the row
 * setters in turn. Each option setter first hides its row and leaves it hidden when the data is
 * null. Otherwise it shows the row and picks an icon and string from a numeric code, hiding the
 * row again for any code it does not handle. The car-class row instead matches the class name by
 * substring to a localized string, falling back to the name itself.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomAdditionalFieldsViewBinding
import com.lorlelio.driver3.model.AdditionalFields
import com.lorlelio.driver3.model.CarClass

class AdditionalFieldsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 1,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The binding reads this view's own children, so it must not be used before the init block
     * below has inflated them.
     */
    private val binding by viewBinding(CustomAdditionalFieldsViewBinding::bind)

    init {
        // Passing this as the root attaches the inflated layout's views as children of this
        // LinearLayout, which is where the binding above looks them up.
        inflate(context, R.layout.custom_additional_fields_view, this)
    }

    /**
     * Each call resets the visibility of the rows it handles before deciding it again, so calling
     * it a second time with different data cannot leave a row shown from the first call; tripType
     * only changes the wording of the waiting row.
     */
    fun initView(carClass: CarClass?, additionalFields: AdditionalFields?, tripType: Int?) {
        setCarClassField(carClass)
        setAdditionalRoutes(additionalFields)
        setAdditionalWait(additionalFields, tripType)
    }

    private fun setCarClassField(carClass: CarClass?) {
        // Hidden first so that a null class or a null name leaves the row hidden even if an
        // earlier call had shown it.
        binding.carClassLayout.isGone = true
        carClass ?: return
        // Inside apply the receiver is the name string, so the bare lowercase() calls below act on
        // it; a null name skips the whole block.
        carClass.name?.apply {
            val context = binding.carClassTv.context
            binding.carClassLayout.isGone = false
            // Map known class names to localized strings; more specific names are checked first
            val carClassStr =
                if (lowercase().contains("такси стандарт")) {
                    // Because contains() matches substrings, order decides the result: every
                    // "микроавтобус" name also contains "автобус", and each "(пд)" or numbered
                    // form also contains its plain word, e.g. "Микроавтобус - 8" lowercases to a
                    // string that matches the minibus-8 test before any bus test is reached.
                    context.getString(R.string.taxi_standard)
                } else if (lowercase().contains("такси комфорт")) {
                    context.getString(R.string.taxi_comfort)
                } else if (lowercase().contains("стандарт такси")) {
                    context.getString(R.string.standard_taxi)
                } else if (lowercase().contains("комфорт такси")) {
                    context.getString(R.string.comfort_taxi)
                } else if (lowercase().contains("стандарт (пд)")) {
                    context.getString(R.string.class_service_standard_tr)
                } else if (lowercase().contains("стандарт")) {
                    context.getString(R.string.class_service_standard)
                } else if (lowercase().contains("комфорт (пд)")) {
                    context.getString(R.string.class_service_comfort_tr)
                } else if (lowercase().contains("комфорт")) {
                    context.getString(R.string.class_service_comfort)
                } else if (lowercase().contains("бизнес (пд)")) {
                    context.getString(R.string.class_service_business_tr)
                } else if (lowercase().contains("бизнес")) {
                    context.getString(R.string.class_service_business)
                } else if (lowercase().contains("эконом")) {
                    context.getString(R.string.class_service_economy)
                } else if (lowercase().contains("представительский")) {
                    context.getString(R.string.class_service_first)
                } else if (lowercase().contains("минивэн - 5")) {
                    context.getString(R.string.class_service_minivan_5)
                } else if (lowercase().contains("минивэн - 6")) {
                    context.getString(R.string.class_service_minivan_6)
                } else if (lowercase().contains("минивэн - 8")) {
                    context.getString(R.string.class_service_minivan_8)
                } else if (lowercase().contains("минивэн (11 мест)")) {
                    context.getString(R.string.class_service_minivan_11)
                } else if (lowercase().contains("минивэн")) {
                    context.getString(R.string.class_service_minivan)
                } else if (lowercase().contains("микроавтобус - 6")) {
                    context.getString(R.string.class_service_minibus_6)
                } else if (lowercase().contains("микроавтобус - 8")) {
                    context.getString(R.string.class_service_minibus_8)
                } else if (lowercase().contains("микроавтобус - 14")) {
                    context.getString(R.string.class_service_minibus_14)
                } else if (lowercase().contains("микроавтобус - 16")) {
                    context.getString(R.string.class_service_minibus_16)
                } else if (lowercase().contains("микроавтобус - 18")) {
                    context.getString(R.string.class_service_minibus_18)
                } else if (lowercase().contains("микроавтобус - 24")) {
                    context.getString(R.string.class_service_minibus_24)
                } else if (lowercase().contains("микроавтобус")) {
                    // Catches minibus names with none of the listed seat counts, e.g.
                    // "Микроавтобус - 20", before they can fall through to the plain bus tests
                    // below.
                    context.getString(R.string.class_service_minibus)
                } else if (lowercase().contains("внедорожник")) {
                    context.getString(R.string.class_service_SUV)
                } else if (lowercase().contains("автобус - 35")) {
                    context.getString(R.string.class_service_bus_35)
                } else if (lowercase().contains("автобус - 44")) {
                    context.getString(R.string.class_service_bus_44)
                } else if (lowercase().contains("автобус - 50")) {
                    context.getString(R.string.class_service_bus_50)
                } else if (lowercase().contains("автобус - 53")) {
                    context.getString(R.string.class_service_bus_53)
                } else if (lowercase().contains("автобус - 72")) {
                    context.getString(R.string.class_service_bus_72)
                } else if (lowercase().contains("автобус")) {
                    // Only names containing "автобус" that were not caught as a minibus and carry
                    // none of the listed counts end here.
                    context.getString(R.string.class_service_bus)
                } else if (lowercase().contains("tesla")) {
                    // The test runs on the lowercased name, so the brand matches whatever its case
                    // in the data.
                    context.getString(R.string.class_service_tesla)
                } else if (lowercase().contains("кроссовер")) {
                    context.getString(R.string.class_service_CUV)
                } else if (lowercase().contains("доставка")) {
                    context.getString(R.string.class_service_delivery)
                } else lowercase().capitalize()

            // Qualified with the outer class because inside apply the receiver is the String; when
            // nothing matched, the text is the name lowercased with its first letter raised, e.g.
            // "ЛИМУЗИН" shows as "Лимузин".
            this@AdditionalFieldsView.binding.carClassTv.text = carClassStr
        }
    }

    /**
     * Maps the boolean additional_address to the allowed icon for true and the forbidden icon for
     * false, with the matching text; like the other rows it stays hidden when the data is null.
     */
    private fun setAgentPermission(additionalFields: AdditionalFields?) {
        binding.addRoutePermissionLayout.isGone = true
        additionalFields ?: return
        binding.addRoutePermissionLayout.isGone = false
        if (additionalFields.additional_address) {
            binding.addRoutePermissionIv.setIcon(R.drawable.icon_allowed)
            setText(binding.addRoutePermissionTv, R.string.not_require_additional_address)
        } else if (!additionalFields.additional_address) {
            binding.addRoutePermissionIv.setIcon(R.drawable.icon_forbidden)
            setText(binding.addRoutePermissionTv, R.string.require_additional_address)
        }
    }

    private fun setAdditionalRoutes(additionalFields: AdditionalFields?) {
        // Hidden first so a null argument returns with the row hidden.
        binding.addRouteOptionLayout.isGone = true
        additionalFields ?: return
        binding.addRouteOptionLayout.isGone = false
        // 1 - allowed, 2 - upon confirmation, 3 - forbidden
        when (additionalFields.additional_change_itinerary) {
            // The codes are Long literals to match the field's type; any other code, such as 0,
            // falls to the else branch and hides the row that was just shown.
            1L -> {
                binding.addRouteOptionIv.setIcon(R.drawable.icon_allowed)
                setText(binding.addRouteOptionTv, R.string.change_itinerary_not_require_approval)
            }
            2L -> {
                binding.addRouteOptionIv.setIcon(R.drawable.icon_confirmation)
                setText(binding.addRouteOptionTv, R.string.change_itinerary_require_approval)
            }
            3L -> {
                binding.addRouteOptionIv.setIcon(R.drawable.icon_forbidden)
                setText(binding.addRouteOptionTv, R.string.change_itinerary_prohibited)
            }
            else -> binding.addRouteOptionLayout.isGone = true
        }
    }

    /**
     * Two inputs decide this row: tripType picks one of three sets of wording and additional_wait
     * picks the icon and text within it, e.g. tripType 2 with wait 2 shows the confirmation icon
     * and extra_rent_hours_upon_confirmation.
     */
    private fun setAdditionalWait(additionalFields: AdditionalFields?, tripType: Int?) {
        binding.waitingLayout.isGone = true
        additionalFields ?: return
        // Shown before the checks and hidden again by every else branch, so a null or unknown
        // tripType, or a wait code outside 1 to 3, ends with the row hidden.
        binding.waitingLayout.isGone = false
        // The wording of the waiting option depends on the trip type
        when (tripType) {
            // Each code gets the same icon under all three trip types; only the string resource
            // changes.
            1 -> {
                when (additionalFields.additional_wait) {
                    1L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_allowed)
                        setText(binding.waitingTv, R.string.wait_not_require_approval)
                    }
                    2L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_confirmation)
                        setText(binding.waitingTv, R.string.wait_require_approval)
                    }
                    3L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_forbidden)
                        setText(binding.waitingTv, R.string.wait_prohibited)
                    }
                    else -> binding.waitingLayout.isGone = true
                }
            }
            2 -> {
                when (additionalFields.additional_wait) {
                    1L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_allowed)
                        setText(binding.waitingTv, R.string.extra_rent_hours_allowed)
                    }
                    2L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_confirmation)
                        setText(binding.waitingTv, R.string.extra_rent_hours_upon_confirmation)
                    }
                    3L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_forbidden)
                        setText(binding.waitingTv, R.string.extra_rent_hours_forbidden)
                    }
                    else -> binding.waitingLayout.isGone = true
                }
            }
            3 -> {
                when (additionalFields.additional_wait) {
                    1L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_allowed)
                        setText(binding.waitingTv, R.string.additional_waiting_rent_allowed)
                    }
                    2L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_confirmation)
                        setText(binding.waitingTv, R.string.additional_waiting_rent_upon_confirmation)
                    }
                    3L -> {
                        binding.waitingIv.setIcon(R.drawable.icon_forbidden)
                        setText(binding.waitingTv, R.string.additional_waiting_rent_forbidden)
                    }
                    else -> binding.waitingLayout.isGone = true
                }
            }
            else -> binding.waitingLayout.isGone = true
        }
    }

    /**
     * Shared by every option row so that each one sets its icon from a drawable resource id in one
     * call.
     */
    private fun AppCompatImageView.setIcon(@DrawableRes drawable: Int) {
        setImageResource(drawable)
    }

    /**
     * Resolves the string through this view's context, so the text follows that context's
     * resources and locale.
     */
    private fun setText(view: TextView, @StringRes text: Int) {
        view.text = context.getString(text)
    }


}
