/*
 * Loads deal lists, banners and offer text from MainRepository on the IO dispatcher and reports
 * progress to the activity that asked. Each loader is a liveData block that emits loading, then
 * success with the repository result or error with the exception message. The Context-taking entry
 * points observe that LiveData forever and route every emission to response or pinResponse, which
 * test the activity type at runtime and call its loaderError and afterResponse; a context of any
 * other type gets no callbacks. getBanner, loadOfferBannerData and the no-argument getDealPin hand
 * the LiveData to the caller instead.
 */
package com.velrira.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velrira.R
import com.velrira.data.model.BM
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.SPActivity
import com.velrira.utils.Resource
import com.velrira.utils.Status
import com.velrira.utils.Utils
import kotlinx.coroutines.Dispatchers

/**
 * The repository is the only state, shared by every loader; each call builds a fresh LiveData, so
 * repeated calls start separate requests.
 */
class DashBoardViewModel(private val mainRepository: MainRepository) : ViewModel()
{
	fun getDailyDeal(limit: String?, page: String?, context: Context)
	{
		val dailyDealObserver = getDailyDealObserver(limit, page, context)
		// observeForever makes the LiveData active at once without a lifecycle owner, so the
		// request starts during this call.
		dailyDealObserver.observeForever { if (it != null) response(it, context, "DAILY DEAL") }
	}

	private fun getDailyDealObserver(limit: String?, page: String?, context: Context): LiveData<Resource<ArrayList<DD>>>
	{
		// The second argument is a timeout in milliseconds: the block is cancelled once it has had
		// no active observer for 60 s and restarts if observed again before it has completed.
		return liveData(Dispatchers.IO, 60000) {
			// Loading is emitted first so the activity can show its loader before the network
			// call.
			emit(Resource.loading(null))
			try
			{
				// The device id is read inside the block, so a failure there also ends as an error
				// emission.
				val deviceId = Utils.getDeviceId(context)
				val data = mainRepository.getDailyDeal(limit, page, deviceId)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				// Any Exception becomes an error Resource with null data; the message itself may
				// be null.
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	fun getSuperDeal(limit: String?, page: String?, context: Context)
	{
		// Here the context is used only to route callbacks.
		val superDealObserver = getSuperDealObserver(limit, page)
		superDealObserver.observeForever { if (it != null) response(it, context, "SUPER DEAL") }
	}

	private fun getSuperDealObserver(limit: String?, page: String?): LiveData<Resource<ArrayList<DD>>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				val data = mainRepository.getSuperDeal(limit, page)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	fun getFeatured(limit: String?, page: String?, context: Context)
	{
		val featuredObserver = getFeaturedObserver(limit, page)
		featuredObserver.observeForever { if (it != null) response(it, context, "FEATURED") }
	}

	private fun getFeaturedObserver(limit: String?, page: String?): LiveData<Resource<ArrayList<DD>>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				val data = mainRepository.getFeatured(limit, page)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	fun getFreeBie(page: String?, context: Context)
	{
		val freeBieObserver = getFreeBieObserver(page)
		freeBieObserver.observeForever { if (it != null) response(it, context, "FEATURED") }
	}

	private fun getFreeBieObserver(page: String?): LiveData<Resource<ArrayList<DD>>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				val data = mainRepository.getFreeBie(page)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	fun getCommon(page: String?, context: Context)
	{
		val commonObserver = getCommonObserver(page)
		commonObserver.observeForever { if (it != null) response(it, context, "FEATURED") }
	}

	private fun getCommonObserver(page: String?): LiveData<Resource<ArrayList<DD>>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				// getCommon reads the repository's getDealOfDay list.
				val data = mainRepository.getDealOfDay(page)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	/**
	 * For a DBActivity the sequence is loading, giving loaderError(true, null, screenType), then
	 * success, giving loaderError(false, null, screenType) followed by afterResponse(list,
	 * screenType); AIActivity gets the same calls without screenType.
	 */
	private fun response(resource: Resource<ArrayList<DD>>, context: Context, screenType: String)
	{
		when (resource.status)
		{
			Status.SUCCESS ->
			{
				if (context is DBActivity) context.loaderError(false, null, screenType)
				else if (context is AIActivity) context.loaderError(false, null)
				val response = resource.data
				// A success with null data hides the loader but skips afterResponse.
				response?.let {
					try
					{
						if (context is DBActivity) context.afterResponse(it, screenType)
						else if (context is AIActivity) context.afterResponse(it)
					}
					catch (e: Exception)
					{
						// An exception thrown by afterResponse is caught and shown with the
						// generic string, so it does not escape the observer callback.
						Utils.showExceptionMessage(context, context.resources.getString(R.string.something_went_wrong), e.message)
					}
				}
			}

			Status.ERROR ->
			{
				if (context is DBActivity) context.loaderError(false, resource.message, screenType)
				else if (context is AIActivity) context.loaderError(false, resource.message)
			}

			Status.LOADING ->
			{
				if (context is DBActivity) context.loaderError(true, null, screenType)
				else if (context is AIActivity) context.loaderError(true, null)
			}

			else ->
			{
			}
		}
	}

	/**
	 * The block runs only once the caller attaches an active observer.
	 */
	fun getBanner(mode: String?): LiveData<Resource<ArrayList<BM>>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				val data = mainRepository.getBanner(mode)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	fun loadOfferBannerData(mode: String?): LiveData<Resource<String>>
	{
		return liveData(Dispatchers.IO, 60000) {
			emit(Resource.loading(null))
			try
			{
				// A null mode is written into the query as the text "null" by the string template.
				val url = "https://www.deals.example/?i=API_KEY_PLACEHOLDER&mode=offerifs&type=$mode"
				val data = mainRepository.fetchComment(url)
				emit(Resource.success(data))
			}
			catch (e: Exception)
			{
				emit(Resource.error(null, e.message, e))
			}
		}
	}

	/**
	 * 60 * 1000 gives the same 60000 ms timeout as the other loaders.
	 */
	fun getDealPin(): LiveData<Resource<ArrayList<DD>>> = liveData(Dispatchers.IO, 60 * 1000) {
		emit(Resource.loading(null))
		try
		{
			val response = mainRepository.getDealPin()
			emit(Resource.success(response))
		}
		catch (e: Exception)
		{
			emit(Resource.error(null, e.message, e))
		}
	}

	fun getDealPin(context: Context)
	{
		val dealPin = getDealPin()
		dealPin.observeForever { if (it != null) pinResponse(it, context) }
	}

	/**
	 * Only SPActivity is handled; success calls afterResponse without first calling
	 * loaderError(false), unlike response.
	 */
	private fun pinResponse(resource: Resource<ArrayList<DD>>, context: Context)
	{
		when (resource.status)
		{
			Status.SUCCESS ->
			{
				resource.data?.let {
					try
					{
						if (context is SPActivity) context.afterResponse(it)
					}
					catch (e: Exception)
					{
						Utils.showExceptionMessage(context, context.resources.getString(R.string.something_went_wrong), e.message)
					}
				}
			}

			Status.ERROR ->
			{
				if (context is SPActivity)
				{
					// loaderError is skipped once the activity is finishing or destroyed, since
					// the request can finish after the screen has closed.
					if (!context.isFinishing && !context.isDestroyed) context.loaderError(false, resource.message)
				}
			}

			Status.LOADING ->
			{
				if (context is SPActivity)
				{
					if (!context.isFinishing && !context.isDestroyed) context.loaderError(true, null)
				}
			}

			else ->
			{
			}
		}
	}
}
