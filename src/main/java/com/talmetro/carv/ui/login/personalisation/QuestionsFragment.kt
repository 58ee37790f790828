/*
 * Runs a multi-page personalisation questionnaire whose content is driven entirely by
 * QuestionsViewModel state. On every state update the recycler list is rebuilt: a header with the
 * page counter and question text, followed by answer items chosen by page index and borrowed from
 * profile screens. Clicks on those answer items dispatch events back into the view model. A second
 * subscription, limited to page changes, reports screen start and stop to analytics. The Back and
 * Forward buttons only dispatch events, and a third subscription leaves the screen once the
 * current page index lies outside the question range.
 */
package com.talmetro.carv.ui.login.personalisation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.components.list.item.data.TextItemStyling
import com.talmetro.carv.ui.components.view.BackButton
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.main.profile.tabs.myinfo.MyInfoFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.SkiGoalsFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.SkiHistoryFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.history.SkillLevelFragment
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.dp2px
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("EXPERIMENTAL_API_USAGE")
class QuestionsFragment : BaseFragment() {

    /**
     * A single adapter serves every page; each state update replaces its whole group list through
     * update, which diffs the new items against the old ones.
     */
    val groupAdapter = GroupAdapter<GroupieViewHolder>()
    val vm: QuestionsViewModel by viewModel()

    /**
     * 24dp on three sides and zero on the fourth, shared by both header text items so they line
     * up.
     */
    val dp24 = 24.dp2px
    val padding = TextItemStyling.Padding(
        dp24,
        dp24,
        dp24,
        0
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()

        // The adapter is attached once here; later content changes come only from the state
        // subscription started in onStart.
        requireView().findViewById<RecyclerView>(R.id.questionRecycler).apply {
            adapter = groupAdapter
            addOptInDecoration(context)
        }

        // The buttons never navigate directly; the action subscription in onStart decides by
        // reading the current view state.
        requireView().findViewById<BackButton>(R.id.backButton).setOnSingleClickListener {
            vm.dispatch(QuestionsEvents.Back)
        }

        requireView().findViewById<ForwardButton>(R.id.forwardButton).setOnSingleClickListener {
            vm.dispatch(QuestionsEvents.Forward)
        }
    }

    /**
     * Subscriptions are bound to AndroidLifecycleScopeProvider, so ones made here are disposed at
     * the matching stop event, and each start creates them afresh.
     */
    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        // Only emissions whose page differs from the previous one pass, so analytics fires once
        // per page change rather than on every answer edit. For example, moving from page 1 to
        // page 2 starts pages[2] and stops pages[1]. getOrNull skips indexes such as -1 or
        // pages.size, where no screen event is sent.
        vm.updates
            .distinctUntilChanged { t1, t2 -> t1.page == t2.page }
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                it.pages.getOrNull(it.page)?.let {
                    analytics.screenStart(it.screenName)
                }
                it.pages.getOrNull(it.previousPage)?.let {
                    analytics.screenStop(it.screenName, emptyMap())
                }
            }

        // Every emission, including an answer change on the same page, rebuilds the full list, so
        // selection marks always reflect the latest bootroom data. With page 0 and four pages, the
        // counter reads "Question 1 of 4".
        vm.updates
            .connect(AndroidLifecycleScopeProvider.from(this)) { viewState ->
                            val questionItems = listOf(
                                TextItem(
                                    "Question ${viewState.page + 1} of ${viewState.pages.size}",
                                    TextItemStyling(
                                        13f,
                                        font = R.font.gilroy_700_bold,
                                        padding = padding,
                                        gravity = Gravity.CENTER_VERTICAL
                                    )
                                ),
                                TextItem(
                                    viewState.pages.getOrNull(viewState.page)?.question.orEmpty(),
                                    TextItemStyling(
                                        36f,
                                        font = R.font.gilroy_500_medium,
                                        padding = padding,
                                        margin = TextItemStyling.Margin(b = 8.dp2px)
                                    )
                                )
                            )

                            // Header and answer items are flattened into one list. An out-of-range
                            // page yields only the header, and orEmpty turns the missing question
                            // into empty text.
                            groupAdapter.update(
                                listOf(
                                    questionItems,
                                    (when (viewState.page) {
                                        0 -> SkillLevelFragment.buildList(vm, viewState.bootroom)
                                        // Each entry becomes a row labelled by its key. The row is
                                        // marked selected when the skier's stored value equals the
                                        // entry's value, and a click dispatches that value.
                                        1 -> SkiHistoryFragment.timeSkiedPerYear.map {
                                            SelectableItemRight(
                                                SelectableItemData(
                                                    it.key,
                                                    viewState.bootroom.skier?.timeSkiedPerYear == it.value,
                                                    false
                                                )
                                            ).clicks {
                                                vm.dispatch(ProfileEvents.UserInfo.SetAvgSkiDaysPerYear(it.value))
                                            }.withDivider()
                                        }
                                        2 -> SkiGoalsFragment.buildList(vm, viewState.bootroom)
                                        // Page 3 joins the general info items with a single
                                        // skiing-since item. The first uses the activity's
                                        // fragment manager, the second the child fragment manager.
                                        3 -> listOf(
                                            MyInfoFragment.getGeneralInfoItems(
                                                store = vm,
                                                skierInfo = viewState.bootroom.skier,
                                                fragmentManager = requireActivity().supportFragmentManager,
                                                weightUnit = prefs.weightUnit,
                                                heightUnit = prefs.heightUnit
                                            ),
                                            listOf(
                                                SkiHistoryFragment.skiingSinceItem(
                                                    vm,
                                                    childFragmentManager,
                                                    viewState.bootroom
                                                )
                                            )
                                        ).flatten()
                                        else -> emptyList<Item>()
                                    })
                                ).flatten()
                            )
                        }

        // Only QuestionsEvents are handled from the action stream, and on the main thread, because
        // navigation touches the fragment.
        vm.actions.filter {
            it is QuestionsEvents
        }.cast(QuestionsEvents::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                when(it) {
                    QuestionsEvents.Forward -> {
                        // Leaves for the loading screen only when the page index equals
                        // pages.size, one past the last question; with four pages that is page 4.
                        if(vm.currentViewState().page == vm.currentViewState().pages.size) {
                            findNavController().navigate(QuestionsFragmentDirections.actionQuestionsFragmentToLoadingFragment())
                        }
                    }
                    QuestionsEvents.Back -> {
                        // Pops this screen only when the page index is -1, one before the first
                        // question.
                        if(vm.currentViewState().page == -1) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
