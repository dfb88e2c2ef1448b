/*
 * Shows the login screen, checks that both fields are filled, and passes the credentials to
 * LoginViewModel. It then reacts to the ViewModel's result LiveData. While a request is loading,
 * the button is swapped for a progress bar. A success whose body flag is true stores the first
 * result entry and opens DashboardActivity. Any other outcome restores the button and shows a
 * toast. onCreate must set up the binding and the ViewModel before setupObserver, because the
 * observer uses both.
 */
package com.example.boringproject.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityLoginBinding
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class LoginActivity : AppCompatActivity()
{
    lateinit var binding: ActivityLoginBinding
    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()

        binding.buttonLogin.setOnClickListener {
            hideKeyboard(this)

            // Both values are trimmed, so a field holding only spaces counts as empty and shows
            // the toast instead of calling login.
            val user = binding.editUsername.editText?.text.toString().trim()
            val pass = binding.editPassword.editText?.text.toString().trim()

            if (user.isNotEmpty() && pass.isNotEmpty()) { viewModel.login(user,pass) }
            else {Toast.makeText(applicationContext, "Please fill username or password!", Toast.LENGTH_SHORT).show()}
        }
    }


    private fun setupObserver()
    {
        viewModel.result.observe(this) {
            when (it.status) {

                // Hiding the button while the request runs stops further taps from starting
                // another login until a SUCCESS or ERROR state brings the button back.
                Status.LOADING -> {
                    binding.pbLogin.visibility = View.VISIBLE
                    binding.buttonLogin.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.pbLogin.visibility = View.GONE
                    binding.buttonLogin.visibility = View.VISIBLE

                   // A SUCCESS state only means a response body arrived. The body's success flag
                   // decides whether the login was accepted; otherwise the body's message is shown
                   // and the user stays on this screen.
                   if (it.data?.success == true)
                   {
                       Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()

                       // Only the first element of the result list is saved as the login details.
                       // A null list skips saving but still moves on to the dashboard.
                       it.data?.result?.get(0)?.let { result -> SharedPrefManager.getInstance(applicationContext).saveLoginDetails(result) }

                       val intent = Intent(applicationContext, DashboardActivity::class.java)
                       startActivity(intent)
                       // finish removes this screen from the back stack, so pressing back on the
                       // dashboard does not return to login.
                       finish()
                   }
                   else
                   {
                       Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()
                   }
                }
                Status.ERROR -> {
                    binding.pbLogin.visibility = View.GONE
                    binding.buttonLogin.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, "Login Error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupViewModel()
    {
        val retrofitService = RetrofitService.getInstance()
        val mainRepository  = MainRepository(retrofitService)

        // ViewModelProvider returns the existing LoginViewModel after a configuration change, so a
        // running login and its last result are kept. The factory is needed because the ViewModel
        // takes a repository argument.
        viewModel = ViewModelProvider(
            this,
            LoginViewModelFactory(mainRepository)
        ).get(LoginViewModel::class.java)
    }

    private fun setupBinding()
    {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    // Hides the soft keyboard when a view currently has focus
    private fun hideKeyboard(context: Context)
    {
        val view = currentFocus
        if (view != null) {
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
