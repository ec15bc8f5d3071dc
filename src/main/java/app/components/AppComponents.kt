package app.components

import androidx.compose.ui.graphics.Color
import app.theme.EmptyEnergyColor
import app.theme.EndingEnergyColor
import app.theme.EnergyColor
import app.theme.FullEnergyColor
import app.theme.LowEnergyColor
import app.theme.ColorPalette.sunsetStops

/**
 * The gradient that fills the energy bar for each energy level: green when full, yellow when it
 * is running out, red when low, grey when empty or inactive.
 */
fun getGradientColors(energyColor: EnergyColor): List<Color> = when (energyColor) {
    is FullEnergyColor -> listOf(Color(0xFF4BD33F), Color(0xFFC1FD4A))
    is EndingEnergyColor -> listOf(Color(0xFFFF9D39), Color(0xFFF2FF5B))
    is LowEnergyColor -> listOf(Color(0xFFFA6344), Color(0xFFFF9D39))
    is EmptyEnergyColor -> sunsetStops
    else -> sunsetStops
}
