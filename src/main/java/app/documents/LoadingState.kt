// Loading case of a LoadResult (Loading, UploadLoading at the callers); a single object.
package app.documents

import app.result.LoadResult

object LoadingState : LoadResult() {
    @JvmField
    val LOADING: LoadingState = this

    override fun toString(): String = "Loading"
}
