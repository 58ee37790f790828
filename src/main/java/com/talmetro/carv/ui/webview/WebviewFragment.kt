/*
 * Shows a web page in a WebView. onCreateView inflates the binding, onViewCreated turns on DOM
 * storage, JavaScript and database storage and then loads the url navigation argument, and
 * onDestroyView drops the binding. The binding getter throws if it is read before onCreateView or
 * after onDestroyView.
 */
package com.talmetro.carv.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.databinding.FragmentWebviewBinding
import timber.log.Timber

class WebviewFragment : Fragment() {

    val args: WebviewFragmentArgs by navArgs()

    val binding: FragmentWebviewBinding
        get() = _binding!!
    var _binding: FragmentWebviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            databaseEnabled = true
        }
        // A null url leaves the WebView blank; the only effect is a logged warning.
        args.url?.let { binding.webview.loadUrl(it) } ?: run {
            Timber.w("No args passed to web view - nothing will load")
        }
    }
}
