/*
 * Draws the splash for the integer given at construction: 0 draws SplashScreen, and any other
 * value draws SplashScreenContent, both with the same view model.
 */
package app.splash

import androidx.compose.runtime.Composable
import app.ui.SplashScreen
import screens.SplashScreenContent
import com.prinolix.ed.intro.splash.SplashScreenViewModel

class SplashContentLambda(
    private val viewModel: SplashScreenViewModel,
    private val integer: Int
){
    @Composable
    fun renderContent(){
        when(integer){
            0-> {
                SplashScreen(viewModel)
            }
            else ->{

                SplashScreenContent(viewModel)
            }
        }

    }
}
