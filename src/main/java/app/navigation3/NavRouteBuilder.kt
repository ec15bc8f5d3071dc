/*
 * Packs many unrelated one-argument functions into one class, and the instance's index picks which
 * one invoke runs. Each branch casts the argument to the type it expects, so passing the wrong
 * type throws ClassCastException. Indexes 0–5 build stretched image views, and 6, 8, 11 and 12
 * read a label or key. Index 7 configures a Json builder, 9 and 10 are predicates, 13 nests a
 * navigation graph, and 14–29 return enter or exit animations. The companion holds one shared
 * instance per index from 0 to 29, plus typed wrappers around indexes 9 and 10.
 */
package app.navigation3

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation

import com.prinolix.ed.R
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData

import entries.KeyedEntry

import items.LabelItem

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.json.JsonBuilder

import lists.ListEntry

import app.home.tasks.NavigationBuilderLambda

import adventure.scene.model.PracticeModelDb

import app.navigation2.AnimationSpecs
import app.navigation2.ScreenRoutes

class NavRouteBuilder(val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

	/**
	 * Indexes 2 and 4 share one drawable. Any index other than 0–4, including 5 from invoke, gets
	 * the else drawable. FIT_XY stretches the image to fill the view and ignores its aspect ratio.
	 */
	fun createImageView(context: Context): AppCompatImageView {
		return when(index){
			0 -> AppCompatImageView(context, null).apply {
				setImageResource(R.drawable.bg_certificate_quiz_name_tab)
				scaleType = ImageView.ScaleType.FIT_XY
			}
			1 -> AppCompatImageView(context, null).apply {
				setImageResource(2131230931)
				scaleType = ImageView.ScaleType.FIT_XY

			}


			2 -> AppCompatImageView(context, null).apply {
				setImageResource(2131230910)
				scaleType = ImageView.ScaleType.FIT_XY

			}
			3 -> AppCompatImageView(context, null).apply {
				setImageResource(2131230874)
				scaleType = ImageView.ScaleType.FIT_XY
			}
			4 -> AppCompatImageView(context, null).apply {
				setImageResource(2131230910)
				scaleType = ImageView.ScaleType.FIT_XY

			}
			else -> AppCompatImageView(context, null).apply {
				setImageResource(2131230932)
				scaleType = ImageView.ScaleType.FIT_XY

			}
		}
	}

	/**
	 * The result is typed Any?, so callers must cast it to what their branch returns, for example
	 * Boolean for 9 and 10.
	 */
	override fun invoke(p1: Any?): Any? {
		return when(index){
			0, 1, 2, 3, 4, 5 -> {
					createImageView(p1 as Context)
			}
			6 -> {
				val it = p1 as LabelItem
				// A null label becomes an empty string, so this branch always returns a non-null
				// String.
				it.label ?: ""
			}
			7 -> {
				val it = p1 as JsonBuilder
				// Unknown JSON fields are skipped rather than failing decoding. Null properties
				// are left out when encoding, and missing nullable fields decode as null.
				it.ignoreUnknownKeys = true
				it.explicitNulls = false
				// Returns Unit, matching the Json builder block's expected return type.
				Unit
			}
			8 -> {
				val it = p1 as KeyedEntry
				it.key
			}
			9 -> {
				val it = p1 as PracticeModelDb
				// True for any practiceType above zero. For example, 3 gives true, while 0 or a
				// negative value gives false.
				it.practiceInfo.practiceType > 0
			}
			10 -> {
				val it = p1 as BasePracticeFrame
				// True for DalleRioFrameData and any subclass of it, false for every other frame.
				it is DalleRioFrameData
			}
			// Indexes 11 and 12 behave identically.
			11, 12 -> {
				val it = p1 as ListEntry
				it.key
			}
			13 -> {
				// Nests a graph that opens on the home start route and fills it with
				// NavigationBuilderLambda.homeNavigation (its NavGraphBuilder branch, index 27).
				val it = p1 as NavGraphBuilder
				it.navigation(
					startDestination = ScreenRoutes.homeStart.route,
					route = "home_screen_nav_route",
					builder = { NavigationBuilderLambda.homeNavigation(this) }
				)
			}


			// Even indexes 14–22 plus 25 and 27 give the enter spec. Index 24 gives the delayed
			// one, and the matching odd indexes give the exit spec.
			14, 16, 18, 20, 22, 25, 27 -> {
				// The scope is never read, but the cast still throws if another type is passed.
				val destination = p1 as AnimatedContentTransitionScope<*>
				AnimationSpecs.enter
			}
			24 -> {
				val destination = p1 as AnimatedContentTransitionScope<*>
				AnimationSpecs.delayedEnter
			}
			15, 17, 19, 21, 23, 26, 28 -> {
				val destination = p1 as AnimatedContentTransitionScope<*>
				AnimationSpecs.exit
			}
			else -> {
				// Reached by index 29, which falls back to the plain enter spec.
				val destination = p1 as AnimatedContentTransitionScope<*>
				AnimationSpecs.enter
			}
		}

	}

	/**
	 * The instances have no mutable state, so each index needs only one shared object.
	 */
	companion object {
		/** The home screen's nested graph (index 13), which NavRouteContent hosts. */
		@JvmField val homeGraph: NavGraphBuilder.() -> Unit = { ROUTE_13(this) }

		/**
		 * Index 0, which builds the first image view.
		 */
		val HOME_NAV_ROUTE_BUILDER = NavRouteBuilder(0)
		val ROUTE_1 = NavRouteBuilder(1)
		val ROUTE_2 = NavRouteBuilder(2)
		val ROUTE_3 = NavRouteBuilder(3)
		val ROUTE_4 = NavRouteBuilder(4)
		val ROUTE_5 = NavRouteBuilder(5)
		val ROUTE_6 = NavRouteBuilder(6)
		val ROUTE_7 = NavRouteBuilder(7)
		val ROUTE_8 = NavRouteBuilder(8)
		val ROUTE_9 = NavRouteBuilder(9)
		val ROUTE_10 = NavRouteBuilder(10)
		val ROUTE_11 = NavRouteBuilder(11)
		val ROUTE_12 = NavRouteBuilder(12)
		val ROUTE_13 = NavRouteBuilder(13)
		val ROUTE_14 = NavRouteBuilder(14)
		val ROUTE_15 = NavRouteBuilder(15)
		val ROUTE_16 = NavRouteBuilder(16)
		val ROUTE_17 = NavRouteBuilder(17)
		val ROUTE_18 = NavRouteBuilder(18)
		val ROUTE_19 = NavRouteBuilder(19)
		val ROUTE_20 = NavRouteBuilder(20)
		val ROUTE_21 = NavRouteBuilder(21)
		val ROUTE_22 = NavRouteBuilder(22)
		val ROUTE_23 = NavRouteBuilder(23)
		val ROUTE_24 = NavRouteBuilder(24)
		val ROUTE_25 = NavRouteBuilder(25)
		val ROUTE_26 = NavRouteBuilder(26)
		val ROUTE_27 = NavRouteBuilder(27)
		val ROUTE_28 = NavRouteBuilder(28)
		/**
		 * Index 29 matches no explicit branch, so it gets the else drawable and the enter spec.
		 */
		val ROUTE_29 = NavRouteBuilder(29)

		/** Index 9 as a typed predicate: keeps the practices of a media type (1, 2 or 3). */
		val PRACTICE_PREDICATE: (PracticeModelDb) -> Boolean = { ROUTE_9(it) as Boolean }
		/** Index 10 as a typed predicate: picks DalleRioFrameData frames. */
		val FRAME_SELECTOR: (BasePracticeFrame) -> Boolean = { ROUTE_10(it) as Boolean }
	}
}
