// Local stand-in for the unavailable image carousel library.
package org.imaginativeworld.whynotimagecarousel.model

class CarouselItem(val imageUrl: String? = null, val caption: String? = null)
