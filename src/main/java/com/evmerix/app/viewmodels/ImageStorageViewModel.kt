/*
 * Serves a paged image feed and wraps the image cache manager's calls for loading one image,
 * storing an image temporarily and saving an image record. Most failures in these calls become
 * logged nulls or result objects. The feed comes from a Pager whose RemoteMediator is built on the
 * cache manager's repository and database, and whose paging source is read from the cache manager.
 * cachedIn ties the loaded pages to viewModelScope.
 */
package com.evmerix.app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.evmerix.app.model.ImageDocument
import io.appwrite.exceptions.AppwriteException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import app.data.remote.ImageRemoteMediator
import app.auth.ImageCacheManager
import app.auth.LikeRepository
import app.state.BaseResult
import app.state.EmptyResult
import app.state.FailureResult
import app.state.PurchaseCompleted
import app.state.PurchaseError
import app.state.PurchaseResult
import app.state.SuccessResult
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class ImageStorageViewModel(
    internal val imageCacheManager: ImageCacheManager,
    internal val likeRepository: LikeRepository,
    application: Application
) : ViewModel() {

    /**
     * Each page holds 25 items. Without placeholders the list contains only loaded items, so its
     * size grows as pages arrive.
     */
    private val pagingConfig = PagingConfig(pageSize = 25, enablePlaceholders = false)
    private val imageRemoteMediator = ImageRemoteMediator(
        imageCacheManager.repository,
        imageCacheManager.database
    )
    /**
     * The Pager calls this factory each time it needs a new paging source, for example after
     * invalidation, so each call must return a new source from the cache manager.
     */
    private val dispatchLambda = { imageCacheManager.getImageFlow() }
    private val pager = Pager(
        config = pagingConfig,
        remoteMediator = imageRemoteMediator,
        pagingSourceFactory = dispatchLambda,
    )


    /**
     * map { it } passes pages through unchanged. cachedIn shares one loaded stream among
     * collectors, so a screen that collects again after being recreated gets the pages already
     * loaded.
     */
    val images = pager.flow.map { it }.cachedIn(viewModelScope)

    internal val _imageState = MutableStateFlow<BaseResult>(EmptyResult())

    private val _uploadState = MutableStateFlow<PurchaseResult?>(null)
    val uploadState = _uploadState.asStateFlow()

    val uploadResult = MutableStateFlow(EmptyResult())

    /** The result whose cost is logged and image stored; a recreated result screen only shows it again. */
    var storedResult: com.evmerix.app.model.ResponseImage? = null

    internal val _selectedImage = MutableLiveData<Any>()
    private val _likeEvent = MutableLiveData<Any>()

    /**
     * Copies the cached document field by field into an ImageDocument. A missing document gives
     * null, and so does any exception, after it is logged.
     */
    suspend fun loadImageById(id: String): ImageDocument? {
        return try {
            imageCacheManager.loadImageDocument(id)
                ?.let { doc ->
                    ImageDocument(
                        imageId = doc.imageId,
                        imageUrl = doc.imageUrl,
                        prompt = doc.prompt,
                        style = doc.style,
                        negativePrompt = doc.negativePrompt,
                        numberOfLikes = doc.numberOfLikes,
                        guidance = doc.guidance,
                        strength = doc.strength,
                        steps = doc.steps,
                        timestamp = doc.timestamp
                    )
                }
        } catch (e: Exception) {
            Timber.e(e, "Error loading image by ID")
            null
        }
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the image was stored.
     */
    suspend fun storeImage(imageId: String, imageUrl: String) {
        try {
            // The imageUrl argument is passed through unchanged as base64Image.
            imageCacheManager.storeImageTemporarily(
                imageId = imageId,
                base64Image = imageUrl
            )
        } catch (e: Exception) {
            Timber.e(e, "error while storing image")
        }
    }

    suspend fun uploadImage(
        imageUrl: String,
        id: String,
        prompt: String,
        style: String,
        negative_prompt: String,
        guidance: Double?,
        strength: Double?,
        steps: Int?
    ): PurchaseResult {
        return try {
            val result = imageCacheManager.saveImageRecord(
                imageURL = imageUrl,
                imageId = id,
                prompt = prompt,
                style = style,
                negativePrompt = negative_prompt,
                guidance = guidance,
                strength = strength,
                steps = steps
            )

            // SuccessResult becomes PurchaseCompleted, and FailureResult becomes PurchaseError
            // with the failure's message.
            when (result) {
                is SuccessResult -> PurchaseCompleted.INSTANCE
                is FailureResult ->
                    PurchaseError(result.exception.message ?: "Unknown error")
            }
        } catch (e: AppwriteException) {
            Timber.e(e, "Upload failed in ViewModel")
            PurchaseError(e.message ?: "Unknown error")
        }
    }
}
