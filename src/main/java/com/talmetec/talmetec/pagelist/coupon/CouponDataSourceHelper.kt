/*
 * Fills in restaurant names on coupons parsed from a JSON:API document. processData wraps the
 * document's data and meta in a CouponList. Coupons without a title are first matched against the
 * on-demand MenuService. Those still unmatched are collected and resolved together by
 * checkRestaurantNames in one restaurant request. The Retrofit instance is injected in the
 * initializer, so the application component must already exist when an instance is created.
 */
package com.talmetec.talmetec.pagelist.coupon

import androidx.annotation.WorkerThread
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.coupon.Meta
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.network.services.RestaurantsApi
import com.talmetec.talmetec.service.MenuService
import com.talmetec.talmetec.util.ktExt.joinToParam
import com.github.jasminb.jsonapi.JSONAPIDocument
import javax.inject.Inject
import retrofit2.Retrofit

class CouponDataSourceHelper {

    @set:Inject
    lateinit var retrofit: Retrofit

    init {
        val app = TalmetecApplication.getInstance()
        // Injection runs during construction, so retrofit is set before checkRestaurantNames
        // creates the RestaurantsApi from it.
        app.appComponent.inject(this)
    }

    private fun findRestaurantForCoupon(coupon: Coupon): Restaurant? {
        return findRestaurantById(coupon.restaurantId, MenuType.ON_DEMAND)
    }

    /**
     * Tries each type in order and stops querying once a restaurant is found. With no types given
     * it returns null.
     */
    private fun findRestaurantById(id: String?, vararg types: MenuType): Restaurant? {
        var restaurant: Restaurant? = null
        types.forEach { type ->
            if (restaurant == null) {
                val menuService = MenuService.forType(type)
                restaurant = menuService.findRestaurant(id)
            }
        }

        return restaurant
    }

    internal suspend fun checkRestaurantNames(couponsWithNoTitle: ArrayList<Coupon>) {
        val resIds = HashSet<String>()
        // Null ids become empty strings and the set drops duplicates. For example, three coupons
        // from restaurants A, A and B produce a query with only A and B.
        resIds.addAll(couponsWithNoTitle.map { it.restaurantId ?: "" })
        val resIdParam = resIds.joinToParam(paramName = "restaurant_ids")

        val restaurantService = retrofit.create(RestaurantsApi::class.java)
        // A single request covers every unresolved coupon. If the response carries no data, the
        // map stays null and every coupon below gets a null name.
        val restaurants = restaurantService.getRestaurantById(query = resIdParam).get()
        val rrestaurantMap = restaurants?.let {
            val map = HashMap<String, Restaurant>()
            restaurants.forEach { res ->
                map[res.id ?: ""] = res
            }
            map
        }

        couponsWithNoTitle.forEach {
            // A coupon whose restaurant is missing from the response has its restaurantName set to
            // null.
            it.restaurantName = rrestaurantMap?.get(it.restaurantId)?.englishChineseName
        }
    }

    @WorkerThread
    suspend fun processData(document: JSONAPIDocument<ArrayList<Coupon>>): CouponList {
        val couponList = CouponList(document.get(), document.getMeta(Meta::class.java))
        val couponsWithNoTitle = ArrayList<Coupon>()
        couponList.list?.forEach { coupon ->
            if (coupon.title.isNullOrEmpty()) {
                val res = findRestaurantForCoupon(coupon)
                if (res != null) {
                    coupon.restaurantName = res.englishChineseName
                } else {
                    couponsWithNoTitle.add(coupon)
                }
            } else {
                // Titled coupons from any other provider keep whatever restaurantName they already
                // had.
                if (coupon.provider == "restaurant") {
                    coupon.restaurantName = coupon.title
                }
            }
        }

        // The network lookup is skipped when the local menu data resolved every untitled coupon.
        if (couponsWithNoTitle.size > 0) {
            checkRestaurantNames(couponsWithNoTitle)
        }

        return couponList
    }
}
