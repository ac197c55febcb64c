/*
 * Lets the user write a review for one room service order candidate: it shows the item's category,
 * name, count, purchase time and image, and takes a star rating, a message and an optional photo.
 * A picked photo is resized into two files whose paths are kept in the ViewModel. On submit, if
 * both paths are set, the files are uploaded first and the upload result is passed to writeReview;
 * otherwise the review is sent without a photo. The binding lives only between onCreateView and
 * onDestroyView, and onViewCreated calls initView before setEvent.
 */
package com.torbezo.dowhatuser_roomservice.p3_review

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.WriteDetailReviewViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentWriteDetailReviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.FileUtilKt
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.dowhatuser_common.datamodel.FileUploadResult
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l3_imageloader_m.ImageLoader
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The candidate is taken through the constructor and is used both for the header texts and as the
 * target of the submitted review.
 */
class DFragmentWriteDetailReview(
    private val item : RoomServiceReviewCandidate
) : BaseDialogFragment(2) {

    private var _binding: FragmentWriteDetailReviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime code may
     * use it.
     */
    private val binding get() = _binding!!

    private val mViewModel : WriteDetailReviewViewModel by viewModel()

    /**
     * Needs both originFile and thumbnailFile to be non-null; setEvent checks this before calling
     * it. Because of launchWhenResumed, the collection suspends while the fragment is below
     * RESUMED.
     */
    private fun uploadImage() = lifecycleScope.launchWhenResumed {
        mViewModel.run {
            useCaseUploadProfilePicture.run(originFile!!, thumbnailFile!!)
                .catch(catchFlow())
                .onStart(startLoadingFlow())
                .onCompletion(stopLoadingFlow())
                .collect {
                    ErrorController.showMessage("20220411 ${it.toString()}")
                    // Each emitted upload result starts a review submission with the photo flag
                    // set, so the uploaded file path travels with the review.
                    writeReview(true, it)
                }
        }
    }

    /**
     * Makes two resized copies of the picked image, the second capped at 720 wide. The stored
     * paths are set only when both copies succeed, so a partial failure leaves the previous
     * selection untouched.
     */
    private fun uploadPicture(fullPath : String) = lifecycleScope.launchWhenStarted {
        // 1. 섬네일 만들기
        val resizedBitmapOrigin = FileUtilKt.createThumbnail(requireContext(), fullPath, CommonConstants.RESIZE_MAX_WIDTH)
        if(resizedBitmapOrigin!=null) {
            val resizedBitmapThumb = FileUtilKt.createThumbnail(requireContext(), fullPath, 720)
            if(resizedBitmapThumb!=null) {
                binding.linearLayoutReviewImage.visible()
                // 2. 이미지 로드
                ImageLoader.loadLocalThumbImage(
                    binding.imageViewReviewImage,
                    requireContext(),
                    fullPath
                )
                // These paths are what the submit button checks to choose between uploading first
                // and sending a text-only review.
                mViewModel.originFile = resizedBitmapOrigin.file.absolutePath
                mViewModel.thumbnailFile = resizedBitmapThumb.file.absolutePath
            } else {
                displayToast("Failed to resize thumbnail.")
            }
        } else {
            displayToast("Failed to resize profile.")
        }
    }

    /**
     * With no upload result, the file name sent is an empty string. The rating is sent as its
     * Float text, for example 4.0 becomes "4.0".
     */
    private fun writeReview(
        hasPhoto : Boolean = false,
        fileResult: FileUploadResult? = null
    ) = lifecycleScope.launchWhenResumed {
        val fileName = if (fileResult!=null)
            fileResult.filePath  else ""

        mViewModel.writeRoomServiceReview(
            item,
            binding.editTextReviewMessage.text.toString(),
            mViewModel.rating.toString(),
            fileName,
            "",
            hasPhoto
        ).catch {
            // Errors are shown as a localized toast and the dialog stays open, so the user can
            // submit again.
            displayToast(LanguagePack.getErrorText(it))
        }.collect {
            // Both buttons of the thank-you dialog dismiss this fragment, so either choice closes
            // the review screen.
            DialogAlertChoice(
                requireContext(),
                "고객님의 정성스러운\n리뷰 감사드립니다",
                { dismiss() },
                { dismiss() },
                "확인",
                "다른 리뷰 남기기"
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Any exception while filling the header is reported through ErrorController instead of
        // crashing the dialog.
        try {
            with(binding) {
                with(textViewCategoryName) {
                    text = item.category_name
                }
                with(textViewItemName) {
                    text = item.roomservice_name
                }
                with(textViewCount) {
                    text = "${LanguagePack.getText("roomservice_review_28")} : ${item.roomServiceItemCount}"
                }
                with(textViewPurchaseTime) {
                    text = "${LanguagePack.getText("roomservice_review_27")} : ${item.reg_date}"
                }
                with(imageViewReviewImage) {
                    UserImageLoader.loadImage(this, item.file_path)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // The image picker's result is handed to the ViewModel's presenter, which calls
            // onSelect with the chosen paths; only the first path is resized.
            mViewModel.mImageSelectionPresenterNav.onActivityResult(
                this,
                requestCode,
                resultCode,
                data,
                onSelect = { paths -> uploadPicture(paths[0].fullPath) }
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWriteDetailReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutRoot, binding.frameLayoutTopBar)
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            with(binding.frameLayoutRoot) {
                // The root layout's close action is tied to this dialog's close handler.
                mCloseAction = this@DFragmentWriteDetailReview.mOnCloseAction
            }
            with(binding.textViewSelectImage) {
                setSafeOnClickListener {
                    mViewModel.mImageSelectionPresenterNav.showSelectionBottomSheet(this@DFragmentWriteDetailReview) { paths ->
                        if(paths.isEmpty()) return@showSelectionBottomSheet
                        uploadPicture(paths[0].fullPath)
                    }
                }
            }
            with(binding.textViewDeleteImage) {
                setSafeOnClickListener {
                    // Hides the preview, reloads the image view with the "-1" path and clears both
                    // stored paths, so the next submit sends a text-only review.
                    binding.linearLayoutReviewImage.gone()
                    ImageLoader.loadLocalThumbImage(
                        binding.imageViewReviewImage,
                        requireContext(),
                        "-1"
                    )
                    mViewModel.originFile = null
                    mViewModel.thumbnailFile = null
                }
            }
            with(binding.cardViewWriteReview) {
                setSafeOnClickListener {
                    // Both paths are set together in uploadPicture and cleared together on delete,
                    // so checking both decides whether a photo is attached.
                    if(mViewModel.originFile!=null && mViewModel.thumbnailFile!=null)
                        uploadImage()
                    else
                        writeReview()
                }
            }
            with(binding.rtbProductRating) {
                setOnRatingBarChangeListener { _, rating, isEvent ->
                    if(!isEvent) return@setOnRatingBarChangeListener
                    mViewModel.rating = rating
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
