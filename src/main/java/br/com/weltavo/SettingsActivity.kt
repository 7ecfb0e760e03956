/*
 * Lets the user pick a home display mode and stores it as 1, 2 or 3 under "option" in the private
 * "defaultHomeDisplay" preferences. onCreate sets up the toolbar with an up button, checks the
 * radio option matching the stored value, then wires the confirm button. Confirming saves the
 * chosen value and opens MainActivity with no transition animation before this screen finishes.
 */
package br.com.weltavo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.weltavo.databinding.ActivitySettingsBinding
import br.com.weltavo.ui.home.MainActivity

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        with(binding) {
            setContentView(root)

            setSupportActionBar(settingsToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(R.string.labelSettings)
        }

        // A stored value outside 1–3 leaves every option unchecked.
        when (getDefaultHomeDisplayPreferences()) {
            1 -> binding.lastItemOption.isChecked = true
            2 -> binding.listDetailsOption.isChecked = true
            3 -> binding.galleryOption.isChecked = true
        }

        setListeners()
    }

    private fun setListeners() {
        binding.buttonConfirm.setOnClickListener{
            val settingsList: RadioGroup = findViewById(R.id.homeDisplayOptions)
            val optionID: Int = settingsList.checkedRadioButtonId
            // With no button checked (id -1) or an unknown id, the value falls back to 1, the same
            // default the reader uses.
            val optionSelected = when(optionID) {
                R.id.lastItemOption -> 1
                R.id.listDetailsOption -> 2
                R.id.galleryOption -> 3
                else -> 1
            }
            saveSettings(optionSelected)
            goHome()
        }
    }

    private fun goHome() {
        // Called both before starting and after finish to suppress the open and close animations.
        overridePendingTransition(0, 0)
        startActivity(Intent(this, MainActivity::class.java)
            .setFlags(0)
        )
        finish()
        overridePendingTransition(0, 0)
    }

    private fun saveSettings(optionSelected: Int) {
        // The file name and key must match those read in getDefaultHomeDisplayPreferences.
        val sharedPref = getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putInt("option", optionSelected)
            // commit writes synchronously, so the value is stored before goHome runs.
            commit()
        }
    }

    private fun getDefaultHomeDisplayPreferences(): Int {
        val sharedPref = getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        return sharedPref.getInt("option", 1)
    }
}
