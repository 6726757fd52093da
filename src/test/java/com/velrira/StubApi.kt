/*
 * Runs one stub deals server shared by all tests and points the app at it through the
 * velrira.api.url system property. await reduces a LiveData of Resource to its first value that is
 * not LOADING.
 */
package com.velrira

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velrira.stub.DealsStubServer
import com.velrira.utils.Resource
import com.velrira.utils.Status
import org.robolectric.Shadows.shadowOf

object StubApi {
    private var stub: DealsStubServer? = null

    fun start() {
        // The server starts only once per process; later calls reuse it.
        if (stub == null) stub = DealsStubServer().also { it.start(); System.setProperty("velrira.api.url", it.url) }
    }

    fun whileDown(block: () -> Unit) {
        start()
        val port = stub!!.port
        stub!!.stop()
        try {
            block()
        } finally {
            // A new server on the same port keeps the URL already set in the property valid.
            // Because this is in finally, it runs even if block throws.
            stub = DealsStubServer(port).also { it.start() }
        }
    }
}

fun <T> LiveData<Resource<T>>.await(): Resource<T> {
    var last: Resource<T>? = null
    val observer = androidx.lifecycle.Observer<Resource<T>> { last = it }
    observeForever(observer)
    val end = System.currentTimeMillis() + 15000
    // The wait ends after 15 seconds. If nothing was emitted, last!! then throws; a value still
    // LOADING is returned as it is.
    while ((last == null || last!!.status == Status.LOADING) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    removeObserver(observer)
    return last!!
}
