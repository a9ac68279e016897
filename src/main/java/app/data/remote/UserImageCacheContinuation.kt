package app.data.remote

import com.evmerix.app.data.local.ImagesDatabase

/**
 * The liked-images cache step's receiver: [UserImageCacheAction] reads only the database it
 * writes to.
 */
class UserImageCacheContinuation(val imageDatabase: ImagesDatabase)
