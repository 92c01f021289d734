/*
 * One single-argument function object whose invoke dispatches on the selector fixed at
 * construction to a set of unrelated bodies, each of which works on the captured value. The bodies
 * handle camera state, GIF video playback UI and its event listener, grid result events, payment
 * quick-option and advertising-id callbacks, checkout scroll positions, a screen search bar, and
 * Kotlin reflection metadata built from Java classes, methods and annotations. The helpers a, b
 * and c hold bodies that two selector values share, and each helper switches on the same selector
 * again to pick its branch. Each instance runs exactly one branch, and apart from the captured
 * object there is no state.
 */
package androidx.camera.lifecycle

import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.o0
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GPHVideoControls
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import com.giphy.sdk.ui.views.v0
import com.giphyreactnativesdk.i
import com.giphyreactnativesdk.p
import com.google.common.collect.u1
import com.payu.base.listeners.OnFetchGaidListener
import com.payu.base.models.GoogleAdIdInfo
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.h0
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.m
import com.bridelia.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.k
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.x
import com.swmansion.rnscreens.events.l
import com.swmansion.rnscreens.y0
import kotlin.collections.q
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda shared by several call sites; [a] selects the body that runs
 * and [b_2] is the captured value that body works on.
 */
class g(@JvmField val b_2: Any?, @JvmField val a: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached only from invoke with selector 17 or 20, so the else branch here serves selector 20.
     */
    fun a(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.d): Boolean {
        // In the 20 branch the key comes from b_2 through u1.n and not from the descriptor
        // argument, so with the same captured value every call returns the same answer.
        when (a) {
            17 -> {
                var mapped: Boolean
                // Only descriptors of kind DECLARATION are checked, and every other kind returns
                // false without a lookup.
                if (descriptor.c() == kotlin.reflect.jvm.internal.impl.descriptors.c.DECLARATION) {
                    val builtIns = b_2 as kotlin.reflect.jvm.internal.impl.builtins.jvm.s
                    val containingClass = descriptor.i_3() as kotlin.reflect.jvm.internal.impl.descriptors.g
                    // The fully qualified name of the containing class is the key looked up in
                    // d.j_3, so the result is true only for descriptors whose class is listed
                    // there.
                    val fqName = kotlin.reflect.jvm.internal.impl.resolve.f.g(containingClass)
                    mapped = kotlin.reflect.jvm.internal.impl.builtins.jvm.d.j_3.containsKey(fqName)
                } else {
                    mapped = false
                }
                return mapped
            }
            
            else -> return kotlin.reflect.jvm.internal.impl.load.java.s0.j.containsKey(u1.n(b_2 as kotlin.reflect.jvm.internal.impl.descriptors.impl.s0))
        }
    }

    /**
     * Reached from invoke with selector 3 or 6, so the else branch serves selector 6.
     */
    fun b(event: com.giphy.sdk.ui.utils.h) {
        // The buffering and playing markers are read once and then compared against the event in
        // the branch chain below.
        val buffering = com.giphy.sdk.ui.utils.c.a
        val playing = com.giphy.sdk.ui.utils.f.a
        when (a) {
            3 -> {
                val view = b_2 as GPHVideoPlayerView
                val player = view.i_2
                // The player is dereferenced with !!, so this branch expects the view to hold a
                // player whenever an event arrives.
                val id = player!!.d.getId()
                val media = view.j_3
                // The player's current media id is compared with the view's media through j.e, and
                // UI updates only happen when they match. An event that belongs to some other
                // media is only used to reset this view to its placeholder.
                val sameMedia = com.google.common.base.j.e(id, media?.getId())
                val layout = view.l
                if (sameMedia) {
                    // The chain is ordered: the first matching event wins. The ready event makes
                    // the controls opaque and hides the buffering indicator, using View visibility
                    // 8 (GONE).
                    if (com.google.common.base.j.e(event, com.giphy.sdk.ui.utils.g.a)) {
                        (layout.l as GPHVideoControls).setAlpha(1.0f)
                        (layout.b_2 as VideoBufferingIndicator).setVisibility(8)
                        // view.a acts as a one-shot flag, so the initial load time is logged only
                        // on the first ready event after the flag was set.
                        if (view.a) {
                            timber.log.c.a("initialLoadTime=" + SystemClock.elapsedRealtime())
                            view.a = false
                        }
                    } else if (com.google.common.base.j.e(event, playing)) {
                        (layout.l as GPHVideoControls).setAlpha(1.0f)
                        (layout.i_2 as SurfaceView).setVisibility(0)
                        (layout.e as SimpleDraweeView).setVisibility(8)
                    } else if (com.google.common.base.j.e(event, buffering)) {
                        (layout.b_2 as VideoBufferingIndicator).setVisibility(0)
                    } else if (com.google.common.base.j.e(event, com.giphy.sdk.ui.utils.c.b)) {
                        // Both branches read the player the same way, so the loop count from
                        // getMaxLoopsBeforeMute does not change what runs here.
                        if (1 > view.getMaxLoopsBeforeMute() - 1) {
                            val loopPlayer = view.i_2
                            (loopPlayer ?: null)!!.javaClass
                        } else {
                            val loopPlayer = view.i_2
                            (loopPlayer ?: null)!!.javaClass
                        }
                    } else if (event is com.giphy.sdk.ui.utils.d) {
                        (layout.g as TextView).setVisibility(if (!event.a) 4 else 0)
                    }
                } else if (event is com.giphy.sdk.ui.utils.e) {
                    (layout.e as SimpleDraweeView).setVisibility(0)
                    (layout.i_2 as SurfaceView).setVisibility(8)
                    (layout.b_2 as VideoBufferingIndicator).setVisibility(8)
                }
                // All cases return Unit through invoke, because this body only changes view
                // visibility.
                return
            }
            
            else -> {
                // From here on the branch serves the selector-6 path, where the captured value is
                // a media view wired to a listener that reports playback states.
                val mediaView = b_2 as i
                val videoPlayer = mediaView.getVideoPlayer()
                // The view only acts on events when the player's current target, videoPlayer?.a,
                // is this same view. A null player gives null, which does not match, so the else
                // branch runs.
                if (com.google.common.base.j.e(videoPlayer?.a, mediaView)) {
                    if (event is com.giphy.sdk.ui.utils.g) {
                        // mediaView.t records that b() already ran for the current ownership, so
                        // repeated ready events call it once. The else branch at the end clears t
                        // so the next ownership calls b() again.
                        if (!mediaView.t) {
                            mediaView.b()
                            mediaView.t = true
                        }
                        // Listener calls are skipped when no listener is set, and the cast to p
                        // assumes any listener present is of that type.
                        val listener = mediaView.getListener()
                        if (listener != null) {
                            (listener as p).a(com.giphyreactnativesdk.h.ReadyToPlay)
                        }
                    } else if (event is com.giphy.sdk.ui.utils.f) {
                        val listener = mediaView.getListener()
                        if (listener != null) {
                            (listener as p).a(com.giphyreactnativesdk.h.Playing)
                        }
                    }
                    // The paused check runs after every owned event, whatever its type, so one
                    // event can report Playing and then Paused when the player's h flag is set.
                    val currentPlayer = mediaView.getVideoPlayer()
                    if (currentPlayer != null && currentPlayer.h) {
                        val listener = mediaView.getListener()
                        if (listener != null) {
                            (listener as p).a(com.giphyreactnativesdk.h.Paused)
                        }
                    }
                } else {
                    // Losing ownership only clears the flag and sends no listener event.
                    mediaView.t = false
                }
                return
            }
        }
    }

    /**
     * Reached from invoke with selector 13 or 14, so the else branch serves selector 14. Both
     * branches scroll the checkout activity's scroll view L.
     */
    fun c() {
        when (a) {
            13 -> {
                val fragment = b_2 as k
                // A y of -1 marks it as not yet measured, so the position of view M is read once
                // and cached on the fragment. Later calls reuse it even if M moves.
                if (fragment.y == -1) {
                    val view = (fragment.getActivity() as FinalCheckOutPageActivity).M
                    fragment.y = view!!.getY().toInt()
                }
                val view = (fragment.getActivity() as FinalCheckOutPageActivity).L
                // The scroll target is the cached y plus 600 pixels, so y = 250 scrolls to 850.
                // When L is null, nothing scrolls.
                view?.smoothScrollTo(0, fragment.y + 600)
                return
            }
            
            else -> {
                // Selector 14 looks for the VPA input inside L and scrolls to 500 pixels below its
                // top, so a field at y = 120.5 gives 620.5, truncated to 620.
                val view = ((b_2 as x).getActivity() as FinalCheckOutPageActivity).L
                if (view != null) {
                    val vpaField = view.findViewById<EditText>(com.bridelia.gateway.android.sdk.e.vpa_address)
                    // findViewById may return null, and the !! here throws in that case. A null L
                    // skips the lookup entirely.
                    view.smoothScrollTo(0, (vpaField!!.getY() + 500f).toInt())
                }
                return
            }
        }
    }

    /**
     * The selector picks the branch. Branches that exist for their side effects return Unit, while
     * the others return a computed value or null.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (a) {
            0 -> {
                // Ignores the argument and returns the captured camera object's j_3.
                return (b_2 as androidx.camera.core.x).j_3
            }
            1 -> {
                // The argument is expected to be a map entry whose value is a View. The view goes
                // through o0.k, and the result goes together with the captured collection to q.K.
                val entry = arg as Map.Entry<*, View>
                val iterable = b_2 as Collection<*>
                val value = entry.value as View
                return q.K(iterable, o0.k(value))
            }
            3 -> {
                b(arg as com.giphy.sdk.ui.utils.h)
                return unit
            }
            4 -> {
                // The argument is the new result count. When no callback is set, no event is
                // emitted.
                val intValue = (arg as Number).toInt()
                val callback = (b_2 as v0).getCallback()
                if (callback != null) {
                    val gridListener = callback as com.giphyreactnativesdk.b
                    // The event map has a single int, "resultCount", and it is emitted as
                    // "onContentUpdate" through the grid listener's emitter to its stored target.
                    val map: WritableMap = Arguments.createMap()
                    map.putInt("resultCount", intValue)
                    val eventTarget = gridListener.c
                    gridListener.a.emitEvent(gridListener.b, eventTarget, "onContentUpdate", map)
                }
                return unit
            }
            5 -> {
                // A null media selection is ignored. Otherwise settings flag c_2 decides whether
                // the media goes to nativecode.c.M, or is first tracked as a CLICK and then passed
                // to dialogView.a.
                val media = arg as Media?
                if (media != null) {
                    val dialogView = b_2 as com.giphy.sdk.ui.views.dialogview.b
                    // Only the non-flagged path records the click, so selections routed to c.M
                    // produce no tracking call here.
                    if (dialogView.`getGiphySettings$giphy_ui_2_3_4_release`().c_2) {
                        com.facebook.imagepipeline.nativecode.c.M(dialogView, media)
                    } else {
                        dialogView.`getGifsRecyclerView$giphy_ui_2_3_4_release`()
                            .`getGifTrackingManager$giphy_ui_2_3_4_release`().b(media, ActionType.CLICK)
                        dialogView.a(media)
                    }
                }
                return unit
            }
            6 -> {
                b(arg as com.giphy.sdk.ui.utils.h)
                return unit
            }
            7 -> {
                // A missing info object, or missing inner info, leaves advertisingId null.
                // Kotlin's toString on null then gives the text "null", and that text is what the
                // listener receives.
                val info = arg as GoogleAdIdInfo?
                val listener = b_2 as OnFetchGaidListener
                var advertisingId: Any? = null
                if (info != null) {
                    val adInfo = info.getInfo()
                    if (adInfo != null) {
                        advertisingId = adInfo.a
                    }
                }
                listener.onFetchGaidResponse(advertisingId.toString())
                return unit
            }
            8 -> {
                // Each string passed in is appended to the captured builder, so successive calls
                // accumulate text in call order.
                val text = arg as String
                (b_2 as StringBuilder).append(text)
                return unit
            }
            9 -> {
                val text = arg as String
                // The text is forwarded only when the fragment's view model t is present.
                // Otherwise it is dropped.
                val viewModel = (b_2 as h0).t
                if (viewModel != null) {
                    viewModel.c(text)
                }
                return unit
            }
            10 -> {
                // Passes the string straight to the captured view model's c.
                val text = arg as String
                (b_2 as com.payu.ui.viewmodel.e).c(text)
                return unit
            }
            11 -> {
                // Turns a quick-options response into the list shown in a bottom sheet, or signals
                // through viewModel.o that none will be shown.
                val model = arg as QuickOptionsModel?
                var quickModes = ArrayList<PaymentMode>()
                // A synthetic "other options" mode with a single option, labeled from the
                // payu_other_options string, is always appended as the last entry when the sheet
                // is shown.
                val otherOptionsMode = PaymentMode()
                val option = PaymentOption(
                    null, false, null, null, null, null, null, null, null,
                    null, null, 0, null, null, null, null, null, null, false, false, false, false, null,
                    8388607, null
                )
                val viewModel = b_2 as m
                option.setBankName(viewModel.a.getString(com.payu.ui.g.payu_other_options))
                val otherOptions = ArrayList<PaymentOption>()
                otherOptions.add(option)
                otherOptionsMode.setOptionDetail(otherOptions)
                if (model != null) {
                    val quickOptionsList = model.getQuickOptionsList()
                    if (quickOptionsList != null) {
                        // A mode is dropped when its first option's payment type is UPI, or when
                        // the mode's own type is CLOSED_LOOP_WALLET or SODEXO. A mode with no
                        // option detail has a null first type and is kept unless its own type
                        // excludes it.
                        for (quickMode in quickOptionsList) {
                            val optionDetail = quickMode.getOptionDetail()
                            var paymentType: PaymentType? = null
                            if (optionDetail != null) {
                                val firstOption = optionDetail.get(0)
                                if (firstOption != null) {
                                    paymentType = firstOption.getPaymentType()
                                }
                            }
                            if (paymentType != PaymentType.UPI && quickMode.getType() != PaymentType.CLOSED_LOOP_WALLET && quickMode.getType() != PaymentType.SODEXO) {
                                quickModes.add(quickMode)
                            }
                        }
                    }
                }
                // The sheet is shown only if some mode survives the filter and config allows it:
                // not enforced, quick-pay bottom sheet and quick pay both enabled, and not an SI
                // transaction. In every other case the code falls through to the Event(true)
                // below.
                if (!quickModes.isEmpty()) {
                    val config = InternalConfig.INSTANCE
                    if (!config.isEnforced() && config.isQuickPayBottomSheetEnabled() && config.isQuickPayEnabled() && !Utils.INSTANCE.`isSiTxn$one_payu_ui_sdk_android_release`()) {
                        // More than three eligible modes are cut by q.j0 with 3 before "other
                        // options" is appended. Five eligible modes therefore produce a list of
                        // four, and 4 is the size logged.
                        if (quickModes.size > 3) {
                            quickModes = q.j0(quickModes, 3) as ArrayList<PaymentMode>
                        }
                        quickModes.add(otherOptionsMode)
                        viewModel.p.setValue(quickModes)
                        // The list is published first, then d_3 is set to false, and only then is
                        // the analytics event logged.
                        viewModel.d_3.setValue(false)
                        val utils = AnalyticsUtils.INSTANCE
                        val size = quickModes.size
                        // The logged details come from the first mode, which is never the appended
                        // "other options" entry because the list held at least one real mode. A
                        // missing bank name is logged as an empty string.
                        val firstType = quickModes.get(0).getType().toString()
                        val optionDetail = quickModes.get(0).getOptionDetail()
                        var bankName: String? = null
                        if (optionDetail != null) {
                            val firstOption = optionDetail.get(0)
                            if (firstOption != null) {
                                bankName = firstOption.getBankName()
                            }
                        }
                        if (bankName == null) {
                            bankName = ""
                        }
                        utils.`logQuickPayOptionsFetched$one_payu_ui_sdk_android_release`(viewModel.a, size, firstType, bankName)
                        return unit
                    }
                }
                // Reached when no mode survived or the config checks failed. The event wrapper
                // carries true for the observer.
                val quickPayEvent = viewModel.o
                quickPayEvent.setValue(Event(true))
                return unit
            }
            12 -> {
                // Publishes only the SODEXO modes from the response to viewModel.I.
                val model = arg as QuickOptionsModel?
                var list: ArrayList<PaymentMode>? = null
                if (model != null) {
                    list = model.getQuickOptionsList()
                }
                // Nothing is published when the model is null or its list is null or empty. A
                // non-empty list with no SODEXO entries still publishes an empty list.
                if (list != null && !list.isEmpty() && model != null) {
                    val quickOptionsList = model.getQuickOptionsList()
                    if (quickOptionsList != null) {
                        val viewModel = b_2 as com.payu.ui.viewmodel.s
                        val sodexoModes = ArrayList<PaymentMode>()
                        for (mode in quickOptionsList) {
                            // The check uses identity (===) on the enum constant, which for enum
                            // values matches equality.
                            if (mode.getType() === PaymentType.SODEXO) {
                                sodexoModes.add(mode)
                            }
                        }
                        viewModel.I.setValue(sodexoModes)
                    }
                }
                return unit
            }
            13 -> {
                c()
                return unit
            }
            14 -> {
                c()
                return unit
            }
            15 -> {
                // The argument is the search view that was just created. It is stored in a new
                // holder on the bar only if none exists yet, so later calls keep the first one.
                val searchView = arg as com.swmansion.rnscreens.a_2
                val searchBar = b_2 as y0
                if (searchBar.k == null) {
                    val holder = com.payu.payuanalytics.analytics.network.a_2()
                    holder.a = searchView
                    searchBar.k = holder
                }
                // searchBar.t() runs on every call, after the holder check. When auto-focus is on,
                // the fragment's search view is expanded with setIconified(false) and focused.
                searchBar.t()
                if (searchBar.getAutoFocus()) {
                    val fragment = y0.n(searchBar)
                    if (fragment != null) {
                        val fragmentSearchView = fragment.F
                        if (fragmentSearchView != null) {
                            fragmentSearchView.setIconified(false)
                            fragmentSearchView.requestFocusFromTouch()
                        }
                    }
                }
                return unit
            }
            16 -> {
                // Returns an element's text, but writes "(this Collection)" when the element is
                // the captured collection itself, which stops a collection containing itself from
                // recursing while building its string.
                return (if (arg === b_2) "(this Collection)" else arg.toString())
            }
            17 -> {
                return a(arg as kotlin.reflect.jvm.internal.impl.descriptors.d)
            }
            18 -> {
                // Takes the built-ins of the descriptor argument and asks g for an INVARIANT use
                // of the type returned by u() on the captured built-ins value.
                val builtIns = (arg as kotlin.reflect.jvm.internal.impl.descriptors.d0).h()
                val variance = kotlin.reflect.jvm.internal.impl.types.s1.INVARIANT
                return builtIns.g((b_2 as kotlin.reflect.jvm.internal.impl.builtins.k).u(), variance)
            }
            19 -> {
                // Decides whether a reflected method is kept. Synthetic methods are always
                // rejected, and non-enum classes accept every other method.
                val method = arg as java.lang.reflect.Method
                val accepted: Boolean
                if (!method.isSynthetic) {
                    if ((b_2 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.q).a.isEnum) {
                        // Leaves out the compiler-generated values() and valueOf(String) of enums.
                        val name = method.name
                        // values is rejected only when it takes no parameters. valueOf is rejected
                        // only when its single parameter is String, so overloads with other
                        // signatures are kept.
                        accepted = if ((name == "values")) {
                            method.parameterTypes.isNotEmpty()
                        } else {
                            !((name == "valueOf") && method.parameterTypes.contentEquals(arrayOf(java.lang.String::class.java)))
                        }
                    } else {
                        accepted = true
                    }
                } else {
                    accepted = false
                }
                return accepted
            }
            20 -> {
                return a(arg as kotlin.reflect.jvm.internal.impl.descriptors.d)
            }
            21 -> {
                // Looks up the value for a requested name in the captured mapping, matching a key
                // equal either to the name or to fqName.e(), unless fqName.d() is true, in which
                // case only an exact match counts.
                val fqName = arg as kotlin.reflect.jvm.internal.impl.name.c
                val mapping = (b_2 as kotlin.reflect.jvm.internal.impl.load.java.i0).b
                val map = LinkedHashMap<Any?, Any?>()
                for (entry in mapping.entries) {
                    val key = entry.key as kotlin.reflect.jvm.internal.impl.name.c
                    if (!(fqName == key) && !((if (fqName.d()) null else fqName.e()) == key)) {
                        continue
                    }
                    map.put(entry.key, entry.value)
                }
                var result: Any? = null
                // No matching key gives null.
                if (!map.isEmpty()) {
                    // Of the matching keys, the one closest to the requested name wins.
                    val it = map.entries.iterator()
                    var next: Map.Entry<Any?, Any?>? = null
                    if (it.hasNext()) {
                        var closest = it.next()
                        if (it.hasNext()) {
                            // For each candidate, the text of u1.n0(key, fqName).b() is measured,
                            // and the shortest one wins.
                            var length = u1.n0(closest.key as kotlin.reflect.jvm.internal.impl.name.c, fqName).b().length
                            do {
                                val candidate = it.next()
                                val candidateLength = u1.n0(candidate.key as kotlin.reflect.jvm.internal.impl.name.c, fqName).b().length
                                // The comparison is strict, so on equal lengths the first entry in
                                // the map's insertion order stays. With lengths 5, 3 and 3, the
                                // second entry is picked.
                                if (length > candidateLength) {
                                    closest = candidate
                                    length = candidateLength
                                }
                            } while (it.hasNext())
                        }
                        next = closest
                    }
                    val entry = next
                    if (entry != null) {
                        result = entry.value
                    }
                }
                return result
            }
            22 -> {
                val annotation = arg as kotlin.reflect.jvm.internal.impl.load.java.structure.a_2
                val context = b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.d
                // Builds the annotation descriptor through components.c.b from the captured
                // context's a and c_2 and the Java annotation.
                return kotlin.reflect.jvm.internal.impl.load.java.components.c.b(context.a, annotation, context.c_2)
            }
            23 -> {
                val typeParameter = arg as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e0
                val resolver = b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.f
                var result: Any? = null
                // resolver.d maps a type parameter to its position. A parameter not in that map
                // yields null, and no descriptor is created.
                val number = resolver.d.get(typeParameter) as Int?
                if (number != null) {
                    val intValue = number.toInt()
                    val baseContext = resolver.a
                    val components = baseContext.b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                    val lazyValue = baseContext.d as Lazy<*>
                    // A child context is made from the base context's components and lazy value
                    // with this resolver, and then extended with the owner's annotations.
                    val childContext = androidx.browser.customtabs.f(components, resolver, lazyValue)
                    val owner = resolver.b
                    val annotatedContext = com.google.common.primitives.a_2.f(childContext, owner.getAnnotations())
                    // The descriptor's index is the resolver's offset c plus the parameter's own
                    // position, so c = 2 and position 1 give index 3.
                    val index = resolver.c + intValue
                    result = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.k0(annotatedContext, typeParameter, index, owner)
                }
                return result
            }
            24 -> {
                // A member is kept only if the captured filter b accepts it and it is not one of
                // the Object methods below declared on an interface.
                val member = arg as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.z
                var result: Boolean
                if ((b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2).b.invoke(member) as Boolean) {
                    // toString(), hashCode() and equals(Object) declared on an interface are skipped.
                    run {
                        if ((member.c() as java.lang.reflect.Method).declaringClass.isInterface) {
                            val name = member.d().b()
                            val hashCode = name.hashCode()
                            val isObjectMethod: Boolean
                            // The hash-code comparisons only narrow the choice of branch. Each
                            // branch then confirms the exact name, so a different name with a
                            // colliding hash still leaves the run block and the member is kept.
                            if (hashCode != -1776922004) {
                                if (hashCode == -1295482945) {
                                    if (name != "equals") {
                                        return@run
                                    }
                                    // equals is rejected only when its first parameter is a
                                    // classifier type whose class name is java.lang.Object. Any
                                    // other parameter type, or none, keeps it.
                                    val firstParameter = q.h0(member.g()) as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.f0?
                                    val parameterType = firstParameter?.a
                                    var classifierType: kotlin.reflect.jvm.internal.impl.load.java.structure.i? = null
                                    if (parameterType is kotlin.reflect.jvm.internal.impl.load.java.structure.i) {
                                        classifierType = parameterType
                                    }
                                    if (classifierType == null) {
                                        return@run
                                    }
                                    val classifier = (classifierType as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.s).b
                                    if (classifier !is kotlin.reflect.jvm.internal.impl.load.java.structure.g) {
                                        return@run
                                    }
                                    isObjectMethod = com.google.common.base.j.e((classifier as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.q).d().b(), "java.lang.Object")
                                } else {
                                    if (hashCode != 147696667 || name != "hashCode") {
                                        return@run
                                    }
                                    // hashCode and toString are rejected only in their
                                    // parameterless form.
                                    isObjectMethod = (member.g() as ArrayList<*>).isEmpty()
                                }
                            } else {
                                if (name != "toString") {
                                    return@run
                                }
                                isObjectMethod = (member.g() as ArrayList<*>).isEmpty()
                            }
                            if (isObjectMethod) {
                                result = false
                                return result
                            }
                        }
                    }
                    result = true
                } else {
                    result = false
                }
                return result
            }
            25 -> {
                val owner = b_2 as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i
                // Creates a new o from the owner's k, i and r, with a flag that is true when the
                // owner's j_3 is non-null.
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.o(owner.k, owner, owner.i, owner.j_3 != null, owner.r)
            }
            26 -> {
                val enhancement = arg as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p
                // Registers a single enhancement entry for java/util/Spliterator, whose two
                // qualifier slots both hold j.b.
                val className = "java/util/" + "Spliterator"
                val qualifiers = arrayOfNulls<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c>(2)
                qualifiers[0] = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.j.b
                qualifiers[1] = qualifiers[0]
                enhancement.b(className, qualifiers)
                return unit
            }
            27 -> {
                // Reads from the argument's Q() list the entry at the captured value's index f and
                // returns that entry's type.
                return (((arg as kotlin.reflect.jvm.internal.impl.descriptors.d)
                        .Q()
                        .get((b_2 as kotlin.reflect.jvm.internal.impl.descriptors.impl.a1).f)) as kotlin.reflect.jvm.internal.impl.descriptors.impl.b1).getType()
            }
            28 -> {
                // Collects the annotations of every declared method, constructor and field of the
                // Java class behind the argument into maps held by one member visitor. The result
                // wraps those maps together with an extra map that stays empty here.
                val kotlinClass = arg as kotlin.reflect.jvm.internal.impl.load.kotlin.f0
                val loader = b_2 as kotlin.reflect.jvm.internal.impl.load.kotlin.g
                val memberAnnotations = HashMap<Any?, Any?>()
                val memberValues = HashMap<Any?, Any?>()
                val extraValues = HashMap<Any?, Any?>()
                val memberVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.e(loader, memberAnnotations, memberValues)
                val klass = (kotlinClass as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.c).a
                for (method in klass.getDeclaredMethods()) {
                    val name = kotlin.reflect.jvm.internal.impl.name.g.e(method.name)
                    // The key is the member name followed by a JVM-style descriptor: each
                    // parameter type's descriptor in parentheses, then the return type's. For
                    // example, a method foo(int) returning void gives foo(I)V, assuming d.b
                    // produces standard descriptors.
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.b(parameterType))
                    }
                    val descriptor = builder.append(")").append(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.b(method.returnType)).toString()
                    val signatureString = name.b() + descriptor
                    val signature = kotlin.reflect.jvm.internal.impl.load.kotlin.i0(signatureString)
                    val visitor = kotlin.reflect.jvm.internal.impl.load.kotlin.c(memberVisitor, signature)
                    for (annotation in method.getDeclaredAnnotations()) {
                        com.google.android.play.core.appupdate.b.e(visitor, annotation)
                    }
                    val parameterAnnotations = method.getParameterAnnotations()
                    val length = parameterAnnotations.size
                    for (index in 0 until length) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = (u1.C(annotation) as kotlin.jvm.internal.c).h()
                            // Method parameter annotations are reported at their own index, with
                            // no shift.
                            val argumentVisitor = visitor.c(index, kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.a(annotationClass), kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.a_2(annotation))
                            if (argumentVisitor != null) {
                                com.google.android.play.core.appupdate.b.f(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // visitor.b() is called after all annotations of the member have been
                    // reported, and it must come last for each method, constructor or field.
                    visitor.b()
                }
                for (constructor in klass.getDeclaredConstructors()) {
                    val initName = kotlin.reflect.jvm.internal.impl.name.i.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.b(parameterType))
                    }
                    // Constructors always end in ")V" because they return nothing, and they are
                    // keyed by the special name from name.i.e.
                    val descriptor = builder.append(")V").toString()
                    val signatureString = initName.b() + descriptor
                    val signature = kotlin.reflect.jvm.internal.impl.load.kotlin.i0(signatureString)
                    val visitor = kotlin.reflect.jvm.internal.impl.load.kotlin.c(memberVisitor, signature)
                    for (annotation in constructor.getDeclaredAnnotations()) {
                        com.google.android.play.core.appupdate.b.e(visitor, annotation)
                    }
                    val parameterAnnotations = constructor.getParameterAnnotations()
                    if (parameterAnnotations.isNotEmpty()) {
                        // Annotations may be missing for leading synthetic parameters, so indices are shifted.
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        val count = parameterAnnotations.size
                        for (index in 0 until count) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = (u1.C(annotation) as kotlin.jvm.internal.c).h()
                                val argumentVisitor = visitor.c(index + offset, kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.a(annotationClass), kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.a_2(annotation))
                                if (argumentVisitor != null) {
                                    com.google.android.play.core.appupdate.b.f(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    visitor.b()
                }
                for (field in klass.getDeclaredFields()) {
                    // Fields are keyed by name and type descriptor through l.e and have no
                    // parameter annotations to visit.
                    val name = kotlin.reflect.jvm.internal.impl.name.g.e(field.name)
                    val descriptor = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.b(field.type)
                    val signature = l.e(name.b(), descriptor)
                    val fieldVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.d(memberVisitor, signature)
                    for (annotation in field.getDeclaredAnnotations()) {
                        com.google.android.play.core.appupdate.b.e(fieldVisitor, annotation)
                    }
                    fieldVisitor.b()
                }
                return kotlin.reflect.jvm.internal.impl.load.kotlin.a_2(memberAnnotations, memberValues, extraValues)
            }
            else -> {
                (b_2 as kotlin.reflect.jvm.internal.impl.utils.h).add(arg)
                return unit
            }
        }
    }
}
