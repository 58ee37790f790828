/*
 * An abstract bottom sheet dialog that shows step navigation controls and sends each tap on close,
 * skip, back or forward as an event to a view model scoped to this fragment. Subclasses supply the
 * step count, which is passed to the view model the first time it is read. Once the view exists,
 * the sheet is expanded, clicks are wired, and state updates recolour the back button and relabel
 * the forward button. The binding lives only between onCreateView and onDestroyView.
 */
package com.talmetro.carv.ui.stepped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentSteppedBinding
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.ui.util.expand
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf

abstract class SteppedBottomSheet(
    name: String? = null
) : BaseBottomSheetDialogFragment(name) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    var _binding: FragmentSteppedBinding? = null
    /**
     * Throws a NullPointerException when _binding is null, that is, before onCreateView or after
     * onDestroyView.
     */
    val binding get() = _binding!!

    // The view model is created with the number of steps reported by the subclass
    val steppedViewModel by lazy {
        getDefaultScope().getViewModel(
            owner = { ViewModelOwner.from(this) },
            clazz = SteppedViewModel::class,
            parameters = { parametersOf(steps()) }
        )
    }

    /**
     * Called only once, on the first access to steppedViewModel, because that property is lazy.
     */
    abstract fun steps(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSteppedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.expand()

        with(binding) {
            textviewClose.setOnSingleClickListener {
                steppedViewModel.dispatch(SteppedEvents.Close)
            }

            textviewSkip.setOnSingleClickListener {
                steppedViewModel.dispatch(SteppedEvents.Skip)
            }

            buttonBack.setOnSingleClickListener {
                steppedViewModel.dispatch(SteppedEvents.StepBack)
            }

            buttonForward.setOnSingleClickListener {
                steppedViewModel.dispatch(SteppedEvents.StepForward)
            }

            // AutoDispose ties the subscription to this fragment's lifecycle; the back button is
            // grey on step index 0 and blue otherwise.
            steppedViewModel.updates
                .connect(AndroidLifecycleScopeProvider.from(this@SteppedBottomSheet)) { it: SteppedState ->
                    buttonBack.setColor(
                        if (it.isOnFirstStep) R.color.grey07 else R.color.blue06
                    )
                    buttonForward.setText(
                        getString(if (it.isFinished) R.string.done else R.string.next)
                    )
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
