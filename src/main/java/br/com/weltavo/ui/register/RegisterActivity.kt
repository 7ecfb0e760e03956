/*
 * Hosts the registration screen. It logs an analytics event and installs the toolbar with an up
 * arrow. On first creation only, it adds RegisterFragment, passing the six optional strings the
 * activity was started with as its arguments.
 */
package br.com.weltavo.ui.register

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import br.com.weltavo.R
import br.com.weltavo.databinding.RegisterActivityBinding
import com.google.firebase.analytics.FirebaseAnalytics

class RegisterActivity : AppCompatActivity() {
    private lateinit var binding: RegisterActivityBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics!!.logEvent("registerActivity", null)

        setSupportActionBar(binding.registerToolbar)
        supportActionBar!!.setTitle(R.string.labelRegister)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);

        // Runs only on a fresh start: after recreation the fragment manager restores the fragment
        // it already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing key gives an empty string, and a missing extras bundle gives null; the
            // fragment treats an empty or null name as a blank form.
            val bundle = bundleOf(
                "name" to intent.extras?.getString("name", ""),
                "code" to intent.extras?.getString("code", ""),
                "series" to intent.extras?.getString("series", ""),
                "brand" to intent.extras?.getString("brand", ""),
                "year" to intent.extras?.getString("year", ""),
                "imageUrl" to intent.extras?.getString("imageUrl", "")
            )
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    binding.fragmentContainerView.id,
                    RegisterFragment::class.java,
                    bundle
                )
            }
        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is handled as a back press; other
     * items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {}
        }

        return super.onOptionsItemSelected(item)
    }
}
