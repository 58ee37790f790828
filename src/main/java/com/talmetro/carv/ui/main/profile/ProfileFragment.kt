/*
 * Shows the profile screen as a tabbed pager whose set of tabs depends on the user's membership
 * status in the store. Once the view exists, onViewCreated subscribes to that status for the
 * view's lifetime. Each distinct value builds either the member adapter or the base adapter,
 * installs it on the pager, and uses TabLayoutMediator to title the tabs from the adapter. The
 * binding is only valid between onCreateView and onDestroyView. onStart asks the store to load the
 * profile each time the fragment starts.
 */
package com.talmetro.carv.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.talmetro.carv.databinding.ProfileFragmentBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.logging.LoggingPageChangeListener2
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.main.profile.adapter.BaseProfileTabsAdapter
import com.talmetro.carv.ui.main.profile.adapter.MemberProfileTabsAdapter
import com.talmetro.carv.ui.main.profile.adapter.TabsAdapterWithTitle
import com.talmetro.carv.ui.util.whiteStatusBar
import com.zenreria.rxredux.android.connect

class ProfileFragment : BaseFragment(Analytics.screenName(Screen.PROFILE)) {

    // Binding
    private var _binding: ProfileFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after _binding is cleared in onDestroyView.
     */
    private val binding get() = _binding!!

    // Logging
    private val pageChangedCallback by lazy {
        // Created lazily on first use inside the subscription, so requireActivity runs only once
        // the fragment is attached. The label lambda reads the binding when a page change is
        // logged, not when the listener is built.
        LoggingPageChangeListener2(requireActivity(), "profile tabs") { position: Int ->
            binding.profileTabs.getTabAt(position)?.text.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whiteStatusBar()

        // Initialize tabs
        store.updates.map { it.profileState.membershipStatus }
            .distinctUntilChanged()
            .connect(viewLifecycleOwner) { membershipStatus ->
                val adapter = if (membershipStatus.isMember()) {
                    // Dev mode is read from prefs at the moment the status is emitted, so the
                    // member tabs reflect the setting at that time.
                    val isDevMode = prefs.devMode
                    MemberProfileTabsAdapter(this, isDevMode)
                } else {
                    BaseProfileTabsAdapter(this)
                }

                binding.profilePager.adapter = adapter
                binding.profilePager.registerOnPageChangeCallback(pageChangedCallback)

                // attach runs once for every emitted status, so the tabs are rebuilt whenever
                // membership flips.
                TabLayoutMediator(binding.profileTabs, binding.profilePager) { tab, position ->
                    if (adapter !is TabsAdapterWithTitle) {
                        throw RuntimeException("Tabs adapter for profile screen must implements TabsAdapterWithTitle interface")
                    }

                    tab.text = adapter.getTitleAt(position)
                }.attach()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are built with this fragment, so the pager's adapter is cleared before the
        // binding is dropped.
        binding.profilePager.adapter = null
        binding.profilePager.unregisterOnPageChangeCallback(pageChangedCallback)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This is dispatched on every start, so the profile reloads each time the screen becomes
        // visible, not only when it is first created.
        store.dispatch(ProfileEvents.LoadProfile)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
