package com.pelteria.app.huge80sclock;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelteria.app.huge80sclock.databinding.WebviewActicityBinding;

/**
 * Shows the page named by the "URL" extra inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebviewActicityBinding binding = WebviewActicityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Links stay in this view instead of leaving for a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }
}
