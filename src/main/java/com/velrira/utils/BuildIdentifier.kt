/*
 * Exposes the site's base URL through a computed companion property.
 */
package com.velrira.utils

class BuildIdentifier {
    companion object {
        val baseURL: String
            get() = "https://www.deals-site.example"
    }
}
