/*
 * Draws the profile Me tab as a recycler list that is rebuilt from each profile state update, and
 * runs the profile photo flow: camera or gallery, then a square crop, then handing the bytes to
 * the store. When a ProfilePhoto action comes through the store, the subscription made in onStart
 * closes the picker sheet and starts the camera or the gallery picker. onActivityResult sends each
 * result on by request code: raw photos go to cropPhoto, and the crop output goes to uploadPhoto.
 * Temporary camera and crop files are written to the app config's assets directory, and each is
 * deleted when it is replaced or when the fragment is destroyed.
 */
package com.talmetro.carv.ui.main.profile.tabs.me

import com.talmetro.carv.utils.isDebug
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.BackgroundDecoration
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.main.profile.ProfilePhotoPickerBottomSheet
import com.talmetro.carv.ui.main.profile.tabs.me.item.BadgesItem
import com.talmetro.carv.ui.main.profile.tabs.me.item.ProfileHeaderItem
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.color
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.yalantis.ucrop.UCrop
import io.reactivex.Observable
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * Debug builds insert "debug.", giving com.talmetro.carv.debug.android.fileprovider.
 */
val FILE_PROVIDER_AUTHORITY =
    "com.talmetro.carv." + (if (isDebug()) "debug." else "") + "android.fileprovider"

class MeFragment : DynamicRecyclerFragment<ProfileState>(
    Analytics.screenName(Screen.PROFILE_ME),
    RecyclerViewConfig(
        hasVerticalGap = true,
        verticalGapWhere = InsetDecoration.Where.End
    )
) {

    /**
     * Kept only so a later ProfilePhoto action can close the sheet; it is replaced on each tap of
     * the profile picture.
     */
    private var photoPickerSheet: ProfilePhotoPickerBottomSheet? = null
    /**
     * Holds the camera's output file, which is read back on REQUEST_IMAGE_CAPTURE; the previous
     * file is deleted before each new capture.
     */
    private var tmpProfilePhoto: File? = null
    /**
     * Crop destination file; it is replaced on every crop and deleted in onDestroy.
     */
    private var tmpProfilePhotoCropped: File? = null
    /**
     * Named Koin binding that maps ProfileState to this fragment's Model.
     */
    private val profileModelMapper: Mapper<ProfileState, Model> by inject(named("ProfileStateToProfileMeModel"))
    private val appConfig: AppConfig by inject()

    /**
     * These codes pick the onActivityResult branch, and the first matching case wins. If one of
     * them equalled the other or UCrop.REQUEST_CROP, results would go to the wrong branch.
     */
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_IMAGE_PICKER = 2

    /**
     * Always adds the header, the progress heading and the badges. It adds the achievements
     * heading and one card per achievement only when the list is not empty. For example, two
     * achievements give six groups.
     */
    override fun items(state: ProfileState): List<Group> = ArrayList<Group>().apply {
        val viewModel = profileModelMapper.map(state)

        add(ProfileHeaderItem(viewModel.headerModel, ::onProfilePictureClick))

        add(TextItem.heading6("My Progress").inset(left = Dimensions.dp24, top = Dimensions.dp40, right = Dimensions.dp24, bottom = 0))
        add(BadgesItem(viewModel.badges))

        if (viewModel.achievements.isNotEmpty()) {
            add(
                TextItem.heading6("My Achievements")
                    .inset(
                        left = Dimensions.dp24,
                        top = Dimensions.dp40,
                        right = Dimensions.dp24,
                        bottom = 0
                    )
            )
            // Each card dispatches TappedAchievement with its own id. The bottom inset spaces the
            // cards apart, and the top inset is zero.
            viewModel.achievements.forEach { achievement ->
                add(
                    AchievementCardItem(achievement)
                        .clicks { Dispatcher.dispatch(ProfileEvents.TappedAchievement(achievement.id)) }
                        .inset(
                            left = Dimensions.dp24,
                            top = 0,
                            right = Dimensions.dp24,
                            bottom = Dimensions.dp24
                        )
                )
            }
        }
    }

    /**
     * Every store update goes through this map to the profile slice, and each one feeds items().
     */
    override fun state(): Observable<ProfileState> = store.updates
        .map { it.profileState }

    /**
     * The sheet is stored so the subscription in onStart can close it once a photo choice arrives.
     */
    internal fun onProfilePictureClick() {
        // launch action sheet
        photoPickerSheet = ProfilePhotoPickerBottomSheet().apply { show(this@MeFragment.parentFragmentManager, "Profile photo picker") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add background image
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_header)
        // null check because `getDrawable` can return null.
        drawable?.let { bg ->
            val decoration = BackgroundDecoration(bg)
            // The decoration's own scroll listener is registered with it. onDestroy later clears
            // every scroll listener on the list.
            recyclerView.addItemDecoration(decoration)
            recyclerView.addOnScrollListener(decoration.listener)
        }
    }

    /**
     * AutoDispose scopes the subscription to this lifecycle, so a subscription made in onStart is
     * disposed at the matching stop.
     */
    override fun onStart() {
        super.onStart()

        // connect to store
        store.actions
            .filter { ProfileEvents.ProfilePhoto::class.java.isInstance(it) }
            .cast(ProfileEvents.ProfilePhoto::class.java)
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                // Every ProfilePhoto action closes the sheet. Cases other than Take and Choose,
                // such as the Save that uploadPhoto dispatches, do nothing more.
                photoPickerSheet?.dismiss()
                if (it == ProfileEvents.ProfilePhoto.Take) {
                    takePhoto()
                } else if (it == ProfileEvents.ProfilePhoto.Choose) {
                    choosePhoto()
                }
            }
    }

    /**
     * Matching the (request, result) pair means each branch handles one exact combination.
     * Cancelled results and any other pair reach the log in else.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode to resultCode == REQUEST_IMAGE_CAPTURE to Activity.RESULT_OK -> {
                // The camera writes to the file passed as EXTRA_OUTPUT, so the photo comes from
                // the saved temp file and not from data.
                tmpProfilePhoto?.let {
                    Uri.fromFile(it)
                        .let(::cropPhoto)
                } ?: Timber.w("tmpProfilePhoto is null")
            }
            // The gallery picker returns the chosen image's URI in data.data.
            requestCode to resultCode == REQUEST_IMAGE_PICKER to Activity.RESULT_OK -> {
                data
                    ?.data
                    ?.let(::cropPhoto)
                    ?: Timber.w("No URI to selected profile photo")
            }
            requestCode to resultCode == UCrop.REQUEST_CROP to Activity.RESULT_OK -> {
                data
                    ?.let { intent ->
                        UCrop.getOutput(intent)
                            ?.let { uri ->
                                Timber.d("Crop complete. result: $resultCode, uri of result: $uri")
                                // The URI points at the file cropPhoto created, which is recorded
                                // in tmpProfilePhotoCropped.
                                uploadPhoto(uri)
                            } ?: Timber.w("No output data from crop intent")
                    }
                    ?: Timber.w("No intent in onActivityResult")
            }
            // A crop failure only logs and shows a snackbar; both temp files stay until they are
            // replaced or until onDestroy.
            requestCode to resultCode == UCrop.REQUEST_CROP to UCrop.RESULT_ERROR -> {
                data
                    ?.let { intent ->
                        val throwable = UCrop.getError(intent)
                        Timber.e(throwable, "Crop error")
                        store.dispatch(ShowSnackbar("Error cropping photo"))
                    }
                    ?: Timber.w("No intent in onActivityResult")
            }
            else -> {
                Timber.e("Unexpected activity result. request: $requestCode, result: $resultCode, data: $data")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both files are deleted and their references set to null; a null reference is skipped.
        Timber.v("Deleting temporary photo files")

        recyclerView.clearOnScrollListeners()

        // delete temporary photo
        tmpProfilePhoto?.delete()
        tmpProfilePhoto = null
        tmpProfilePhotoCropped?.delete()
        tmpProfilePhotoCropped = null
    }

    /**
     * Creates a new temp file and gives the camera a FileProvider URI for it under
     * FILE_PROVIDER_AUTHORITY. The field is assigned only after startActivityForResult returns, so
     * a failed launch leaves it pointing at the previous, already deleted file.
     * ActivityNotFoundException gets its own snackbar, and any other exception, such as a failure
     * to create the file, gets a general one.
     */
    private fun takePhoto() {
        try {
            // delete old tmp photo
            tmpProfilePhoto?.delete()

            // create a temporary file for the raw photo from camera
            File.createTempFile("carv_profile_photo", ".jpg", File(appConfig.assetsDir))
                .also { tmp ->
                    FileProvider
                        .getUriForFile(requireContext(), FILE_PROVIDER_AUTHORITY, tmp)
                        .let { uri ->
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                .also { startActivityForResult(it, REQUEST_IMAGE_CAPTURE) }
                        }
                    tmpProfilePhoto = tmp
                }
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Error taking photo - ActivityNotFoundException")
            store.dispatch(ShowSnackbar("No method of taking a photo found"))
        } catch (e: Exception) {
            Timber.e(e, "Error taking photo - Exception")
            store.dispatch(ShowSnackbar("Error taking photo"))
        }
    }

    /**
     * ACTION_PICK on the external images collection lists only images, and only a missing handler
     * activity is caught.
     */
    private fun choosePhoto() {
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .apply {
                // only show images
                try {
                    startActivityForResult(this, REQUEST_IMAGE_PICKER)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Error taking photo - ActivityNotFoundException")
                    store.dispatch(ShowSnackbar("No method found to choose a photo"))
                }
            }
    }

    /**
     * Crops the URI to a 1:1 square with a circular dimmed overlay, writing into a new temp file.
     * UCrop is started with this fragment as the target, so the REQUEST_CROP result comes back to
     * onActivityResult.
     */
    private fun cropPhoto(uri: Uri) {
        val primaryColor = requireContext().color(R.color.blue10)

        // delete old tmp file
        tmpProfilePhotoCropped?.delete()

        // tmp cropped file
        File.createTempFile("carv_profile_photo_cropped", ".jpg", File(appConfig.assetsDir))
            .also { croppedFile ->
                Timber.d("Cropping photo $uri into: $croppedFile")
                UCrop
                    .of(uri, Uri.fromFile(croppedFile))
                    .withAspectRatio(1f, 1f)
                    .withOptions(
                        UCrop.Options().apply {
                            setCircleDimmedLayer(true)
                            setToolbarWidgetColor(primaryColor)
                        }
                    )
                    .start(requireContext(), this)

                // Recorded only so the file can be deleted later; the crop result itself is read
                // through UCrop.getOutput.
                tmpProfilePhotoCropped = croppedFile
            }
    }

    /**
     * Reads the whole image into memory and dispatches it as ProfilePhoto.Save, so the store
     * receives raw bytes and not a URI. A null context or a URI that can't be opened only writes a
     * log.
     */
    private fun uploadPhoto(uri: Uri) {
        context
            ?.contentResolver
            ?.openInputStream(uri)
            ?.let { input ->
                val data = input.readBytes()
                Timber.i("Got profile photo: $uri, size: ${data.size}")
                store.dispatch(ProfileEvents.ProfilePhoto.Save(data))
                input.close()
            }
            ?: Timber.w("Can't open input stream from uri $uri")
    }

    /**
     * Produced by profileModelMapper. An empty achievements list hides the whole achievements
     * section.
     */
    data class Model(
        val headerModel: ProfileHeaderItem.Model,
        val badges: BadgesItem.Model,
        val achievements: List<AchievementCardItem.Model>
    )
}
