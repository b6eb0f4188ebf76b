/*
 * Posts photo loading into the page's lifecycle coroutine scope. It parses the page data's photo
 * URI and hands it, with a zzql, to the loader; nothing happens when zza.zza() returns null.
 */
package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.internal.zzql
import kotlinx.coroutines.launch

/** Loads the page's photo into its image view. */
internal class zzg(private val zza: zzl) : Runnable {
    override fun run() {
        zza.lifecycleScope.launch {
            val uri = Uri.parse(zzl.zzc(zza).photoUri)
            // The null check runs inside the coroutine, so it reflects the state when the
            // coroutine runs, not when the Runnable was posted.
            zza.zza()?.let { it.zze().zza(uri, zzql(zzl.zzd(zza), zzj(zza))) }
        }
    }
}
