/*
 * Shows a loading layout under a transparent status bar with light text, then moves on to the main
 * activity one second after the fragment starts. The delay comes from an RxJava timer connected
 * through an AndroidLifecycleScopeProvider built from this fragment, so the wait is tied to the
 * fragment's lifecycle. When it fires, the fragment navigates and then finishes its hosting
 * activity.
 */
package com.talmetro.carv.ui.login.personalisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LoadingFragment : BaseFragment(Analytics.screenName(Screen.LOADING)) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transparentStatusBarWithLightText()
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart rather than onViewCreated, each time the fragment starts
        // again a new one-second wait begins.
        Observable.timer(1, TimeUnit.SECONDS)
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                findNavController().navigate(
                    LoadingFragmentDirections.actionLoadingFragmentToMainActivity()
                )
                // Finishing the host after navigating takes it off the task, so Back from the main
                // activity does not return here.
                requireActivity().finish()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
