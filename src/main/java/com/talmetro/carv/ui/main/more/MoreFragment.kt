/*
 * Builds the More tab as a list that is rebuilt from store state. On start the fragment attaches
 * its adapter, asks the store to load the profile, and on each store update combines the device
 * state, the settings and the profile into a new section that replaces the adapter's contents. Two
 * subscriptions to the store's actions react further: one turns a fetched referral URL into an
 * OpenUrl dispatch, and the other opens the messenger or the manage-membership dialog. Most row
 * clicks dispatch store events or navigate. Stopping detaches the adapter, and the next start
 * attaches it again.
 */
package com.talmetro.carv.ui.main.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.talmetro.carv.R
import com.talmetro.carv.device.phone.isProblemManufacturer
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.redux.device.types.MoreDeviceState
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.referral.ReferralEvents
import com.talmetro.carv.redux.referral.ReferralResults
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.support.SupportEvents
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset
import com.talmetro.carv.ui.components.list.item.ImageItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.WarningItem
import com.talmetro.carv.ui.dialog.ManageMembershipDialog
import com.talmetro.carv.ui.main.more.list.CarvConnectItem
import com.talmetro.carv.ui.main.more.list.CarvDefault
import com.talmetro.carv.ui.main.more.list.CarvDisconnectedItem
import com.talmetro.carv.ui.main.more.list.CarvSearchingItem
import com.talmetro.carv.ui.main.more.list.MembershipStatusItem
import com.talmetro.carv.ui.main.more.list.SimpleSettingItem
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.bugReportingDialog
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_more.*
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class MoreFragment :
    BaseFragment(Analytics.screenName(Screen.MORE)) {
    private val intercom: IntercomDelegate by inject()
    private val instabug: InstabugDelegate by inject()
    /**
     * One adapter serves the fragment's whole lifetime. Each store update hands it a fresh section
     * through update, so rows are diffed instead of the adapter being recreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The named qualifier selects this binding because Koin resolves by class, and the generic
     * arguments of Mapper are erased at runtime.
     */
    private val membershipStatusMapper: Mapper<Membership, MembershipStatusItem.Model> by inject(
        named("MembershipToMembershipStatusItemModelMapper")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        // Registers the fragment for options-menu callbacks. The view is returned unchanged.
        setHasOptionsMenu(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()
        // The decorations are added here, once per created view. Adding them in onStart would
        // stack a new pair on every restart, because the RecyclerView survives a stop.
        moreList.addItemDecoration(OptInItemInset())
        moreList.addItemDecoration(InsetDecoration(requireContext()))
    }

    override fun onStart() {
        super.onStart()
        // Reattaches the adapter that onStop cleared, so the list shows again before the first
        // update arrives.
        moreList.adapter = adapter
        // Requests a fresh profile on every start. The membership row and the member- and
        // admin-only rows below depend on the ProfileState that results.
        store.dispatch(ProfileEvents.LoadProfile)
        // Any change to the store replaces the whole list. For example, a device moving from
        // Searching to Connected swaps the first row, and a changed enableReferral flag adds or
        // drops the referral row.
        store.updates
            .map { Triple(it.carvDevicesState.deviceState(), it.settingsState, it.profileState) }
            .connect(viewLifecycleOwner) { (carvState, prefs, profile) ->
                adapter.update(listOf(buildSections(carvState, prefs, profile)))
            }
        // Every other action type is ignored here. Only a fetched referral URL is forwarded, and
        // it is re-dispatched as OpenUrl for the store to handle.
        store.actions.connect(viewLifecycleOwner) {
            when (it) {
                is ReferralResults.GetReferralUrl.GotReferralUrl -> store.dispatch(OpenUrl(it.url))
            }
        }
        // The stream is narrowed to Action instances before the when checks the event types. Any
        // other action is dropped.
        store.actions
            .filter { Action::class.java.isInstance(it) }
            .cast(Action::class.java)
            .connect(viewLifecycleOwner) {
                // Contacting membership services opens the same messenger as the support row. A
                // ManageMembership action shows the dialog on the parent fragment manager.
                when (it) {
                    is SupportEvents.ContactMembershipServices -> intercom.displayMessenger()
                    is ProfileEvents.MembershipActivation.ManageMembership ->
                        ManageMembershipDialog().show(parentFragmentManager, "Manage Membership Dialog")
                }
            }
    }
    override fun onStop() {
        super.onStop()
        // Detaching the adapter while stopped lets the RecyclerView release its view holders.
        // onStart reattaches the same adapter.
        moreList.adapter = null
    }
    /**
     * Builds the full list in a fixed order: the device row, membership status, the buy header
     * with shop, the optional referral row, help, the optional warning, feedback, settings,
     * optional voice shortcuts, sign out and the optional admin row. Rows that depend on a
     * condition are added only while the state allows them.
     */
    private fun buildSections(
        connectedState: MoreDeviceState,
        prefsState: SettingsState,
        profileState: ProfileState
    ): Section {
        // The controller is looked up once per rebuild and is captured by the four device-row
        // click handlers.
        val controller = findNavController()
        return Section().apply {
            add(
                when (connectedState) {
                    // Only this state opens the instructions with openSetup = true; the other
                    // three device states go to the select screen.
                    MoreDeviceState.Add -> CarvDefault {
                        controller.navigateSafely(
                            R.id.nav_more,
                            MoreFragmentDirections.actionMoreScreenToInstructionsFragment(
                                openSetup = true
                            )
                        )
                    }
                    MoreDeviceState.Searching -> CarvSearchingItem {
                        controller.navigateSafely(
                            R.id.nav_more,
                            MoreFragmentDirections.actionMoreScreenToSelectFragment()
                        )
                    }
                    MoreDeviceState.Connected -> CarvConnectItem {
                        controller.navigateSafely(
                            R.id.nav_more,
                            MoreFragmentDirections.actionMoreScreenToSelectFragment()
                        )
                    }
                    MoreDeviceState.Disconnected -> CarvDisconnectedItem {
                        controller.navigateSafely(
                            R.id.nav_more,
                            MoreFragmentDirections.actionMoreScreenToSelectFragment()
                        )
                    }
                }
            )
            add(
                MembershipStatusItem(requireContext(), membershipStatusMapper.map(profileState.membership)) {
                    store.dispatch(ProfileEvents.MembershipActivation.ManageMembership)
                }
            )
            add(ImageItem(R.drawable.ic_bootwire))
            add(TextItem.thinGreyCapitals(getString(R.string.buy_carv_trackers)))
            add(SimpleSettingItem(R.drawable.ic_moremenushop, R.string.shop, R.drawable.ic_external_link) {
                store.dispatch(OpenUrl("https://vendor.example"))
            })
        }.also {
            // This step sits in also rather than apply, so the section is reached through it. The
            // referral row is placed between shop and the help header only when the setting is
            // enabled.
            if (prefsState.enableReferral) {
                it.add(
                    SimpleSettingItem(R.drawable.ic_refer_a_friend, R.string.refer_a_friend) {
                        store.dispatch(ReferralEvents.ReferFriend)
                    }
                )
            }
        }.apply {
            add(TextItem.thinGreyCapitals(getString(R.string.help)))
            add(
                SimpleSettingItem(R.drawable.ic_help_bubble, R.string.faqs_and_help) {
                    intercom.displayHelpCenter()
                }
            )
            add(
                SimpleSettingItem(R.drawable.ic_support, R.string.contact_support) {
                    intercom.displayMessenger()
                }
            )
            add(
                SimpleSettingItem(R.drawable.ic_video, R.string.fitting_instructions) {
                    // Unlike the Add device row, this navigates without the openSetup argument and
                    // calls navigate directly instead of navigateSafely.
                    findNavController().navigate(MoreFragmentDirections.actionMoreScreenToInstructionsFragment())
                }
            )
            // The warning shows only on devices flagged by isProblemManufacturer until it is
            // dismissed. Once the dismissal is saved, the next store update rebuilds the list
            // without it.
            if (isProblemManufacturer && !prefsState.hasDismissedProblemManufacturerWarning) {
                val text = getString(R.string.problem_manufacturer_warning)
                add(
                    WarningItem("Warning", text) {
                        // The constructor callback stores the dismissal as a pref. The clicks
                        // callback, in contrast, opens the help article.
                        store.dispatch(SettingsEvents.SetPref("hasDismissedProblemManufacturerWarning", true))
                    }.clicks {
                        store.dispatch(OpenUrl("https://help.vendor.example/en/articles/4622120-battery-whitelist-and-app-locking"))
                    }
                )
            }
        }.apply {
            add(TextItem.thinGreyCapitals(getString(R.string.feedback)))
            add(
                SimpleSettingItem(R.drawable.ic_bulb, R.string.suggest_improvement) {
                    Timber.v("Showing instabug")
                    bugReportingDialog(requireContext(), instabug)
                }
            )
            add(TextItem.thinGreyCapitals(getString(R.string.settings)))
            add(
                SimpleSettingItem(R.drawable.ic_settings, R.string.settings) {
                    findNavController().navigate(MoreFragmentDirections.actionMoreScreenToSettingsFragment())
                }
            )
            // Voice shortcuts are listed only when the profile reports membership.
            if (profileState.isMember()) {
                add(
                    SimpleSettingItem(R.drawable.ic_mic, R.string.voice_shortcuts) {
                        findNavController().navigate(MoreFragmentDirections.actionMoreScreenToVoiceControlFragment())
                    }
                )
            }
            add(
                SimpleSettingItem(R.drawable.ic_sign_out, R.string.sign_out) {
                    // Logout is sent through the global Dispatcher, not through this fragment's
                    // store like the other row events.
                    Dispatcher.dispatch(LoginEvents.Logout)
                }
            )
            // The spoof-login row is built only for admin profiles.
            if (profileState.isAdmin) {
                add(
                    SimpleSettingItem(R.drawable.ic_profile, R.string.spoof_user_login) {
                        val builder = AlertDialog.Builder(requireContext())
                        // The dialog's layout is inflated with no parent, and the dialog hosts it
                        // through setView.
                        val view = layoutInflater.inflate(R.layout.view_dialog_edit_text, null)
                        builder.apply {
                            setTitle(R.string.spoof_login_title)
                            setMessage(R.string.spoof_login_subtitle)
                            setView(view)
                            // The field is read when Login is pressed, so whatever text it holds
                            // at that moment is dispatched.
                            setPositiveButton(R.string.login) { _, _ ->
                                val x = view.findViewById<TextInputEditText>(R.id.dialog_edit_text).text.toString()
                                store.dispatch(LoginEvents.SpoofLogin(x))
                            }
                            setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                        builder.create().show()
                    }
                )
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
