/*
 * Resolves the secret key for one provider in two round trips: a blocking Appwrite function call,
 * routed by the provider name in lowercase, returns a document ID, and that document is then read
 * from the database for its "key" field. The key is written to the shared cache under the provider
 * before it is returned. Any failure is logged and rethrown unchanged.
 */
package app.backend

import io.appwrite.enums.ExecutionMethod
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

/**
 * Fetches API keys from Appwrite.
 */
class ApiKeyFetcher(
    private val services: ServiceHub,
    private val provider: ServiceType
) {
    suspend fun fetch(): String {
        try {
            Timber.d("Attempting to fetch API key document ID...")
            // With async = false the call waits for the function to finish, so responseBody is
            // filled in here; CLOUD_VISION, for example, gives the path "/cloud_vision".
            val execution = services.functions.createExecution(
                functionId = "66cf3c9c00212688f5fb",
                async = false,
                path = "/" + provider.name.lowercase(Locale.getDefault()),
                method = ExecutionMethod.GET
            )

            val responseBody = execution.responseBody
            if (responseBody.isNullOrBlank()) {
                throw Exception("Empty response from Appwrite function")
            }

            val jsonResponse = JSONObject(responseBody)

            // An "error" field becomes an exception carrying that text.
            if (jsonResponse.has("error")) {
                throw Exception(jsonResponse.getString("error"))
            }

            // getString throws if "documentId" is absent.
            val documentId = jsonResponse.getString("documentId")
            Timber.d("Retrieved ${provider.name} API key document ID: $documentId")

            // Use the returned document ID to fetch the actual API key
            val document = services.databases.getDocument(
                databaseId = "artify_1",
                collectionId = "6784219f000a2c139266",
                documentId = documentId
            )

            val data = document.data
            // A missing or non-String value fails the as? cast and is reported as not found.
            val key = data["key"] as? String
                ?: throw Exception("${provider.name} API key not found in document")

            Timber.d("Retrieved ${provider.name} API key successfully")
            // The cache is written only after every step has succeeded.
            services.cache[provider] = key
            return key
        } catch (e: Exception) {
            Timber.e(e, "Error retrieving ${provider.name} API key")
            throw e
        }
    }
}
