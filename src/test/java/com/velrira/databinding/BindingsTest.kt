/*
 * Inflates every listed generated view binding under the app theme, to catch layouts that cannot
 * inflate. Each class's static inflate(LayoutInflater, ViewGroup, boolean) is found and called by
 * reflection, so one loop covers them all. Any failure is reported under the binding's class name.
 */
package com.velrira.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velrira.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesUnderAppTheme() {
        // Wrapping the application in Theme_IFS supplies the theme attributes the layouts resolve
        // during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IFS))
        // Only the bindings in this list are checked, so a new layout's binding must be added here
        // to be covered.
        val bindings = listOf(
            AboutPageBinding::class.java, AboutPageSeparatorBinding::class.java, ActivityDealOfDayBinding::class.java,
            ActivityFreebiesBinding::class.java, ActivityGiftCardBinding::class.java, ProductViewBinding::class.java,
            ActivityAboutUsBinding::class.java, ActivityAllItemBinding::class.java, ActivityAppSettingsBinding::class.java,
            ActivityDashboardBinding::class.java, ActivityForumBinding::class.java, ActivityLoginBinding::class.java,
            ActivityNotificationBinding::class.java, ActivityProductDetailsBinding::class.java, ActivityProfileBinding::class.java,
            ActivityReviewBinding::class.java, ActivitySearchBinding::class.java, ActivityShareAppBinding::class.java,
            ActivitySplashBinding::class.java, AddsViewBinding::class.java, BannerItemBinding::class.java,
            ChangeItemLayoutBinding::class.java, CommentItemBinding::class.java, CommonShimmerLayoutBinding::class.java,
            DialogErrorNBinding::class.java, FilterItemBinding::class.java, FragmentCategoryBinding::class.java,
            FragmentCommentBinding::class.java, FragmentDailyDealBinding::class.java, FragmentFilterBinding::class.java,
            FragmentHomeBinding::class.java, FragmentMenuBinding::class.java, FragmentStoreBinding::class.java,
            HeaderBinding::class.java, ImageItemBinding::class.java, InAppDialogBinding::class.java,
            LayoutTabBarBinding::class.java, NoDataFoundBinding::class.java, NotificationItemBinding::class.java,
            ProductItemBinding::class.java, ProductLinearItemBinding::class.java, ProgressDialogBinding::class.java,
            SearchItemViewBinding::class.java, UserCommentItemBinding::class.java
        )
        for (c in bindings) {
            // Boolean::class.javaPrimitiveType selects the primitive boolean parameter; the boxed
            // Boolean class would not match the method's signature.
            val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = try {
                // The receiver is null because inflate is static. A null parent with false
                // inflates the root without attaching it anywhere.
                inflate.invoke(null, inflater, null, false) as ViewBinding
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Reflection wraps inflation errors in InvocationTargetException. Passing
                // targetException on shows the real cause, with the binding's name as the message.
                throw AssertionError(c.simpleName, e.targetException)
            }
            assertNotNull(c.simpleName, binding.root)
        }
    }
}
