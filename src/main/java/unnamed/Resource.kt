package unnamed

import com.example.boringproject.utils.Status

/**
 * One state of a request as the screens observe it. data is a val so that a null check on it
 * smart-casts; message carries the error text and is null otherwise.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
