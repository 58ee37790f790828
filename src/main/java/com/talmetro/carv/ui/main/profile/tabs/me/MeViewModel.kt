/*
 * Exposes the profile slice of the app store, mapped to ProfileMeModel on each update. loadProfile
 * asks the store to fetch the profile by dispatching a LoadProfile event.
 */
package com.talmetro.carv.ui.main.profile.tabs.me

import androidx.lifecycle.ViewModel

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.ui.main.profile.tabs.me.model.ProfileMeModel

import io.reactivex.Observable

class MeViewModel(
        private val store: AppStore,
        private val profileModelMapper: Mapper<ProfileState, ProfileMeModel>
) : ViewModel() {

	val viewState: Observable<ProfileMeModel> = store
		.updates
		.map { profileModelMapper.map(it.profileState) }

	fun loadProfile() {
		store.dispatch(ProfileEvents.LoadProfile)
	}

	fun some() {
	}
}
