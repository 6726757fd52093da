/*
 * Bottom sheet for writing a comment on a post. It shows five preset phrases in a two-column grid
 * that fill the comment box when tapped, and it hides the name and email inputs when a saved pair
 * exists. On send, onClick runs the tap throttle, isValidate and an email check before sendComment
 * builds the form map, saves the typed name and email, and observes the result of postComment from
 * the host's view model. The host must be a PDActivity, because every toast, dialog and request
 * goes through it.
 */
package com.velrira.ui.main.view.fragment.comments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrira.R
import com.velrira.databinding.FragmentCommentBinding
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.adapter.CommentHintAdapter
import com.velrira.utils.IFSDataSource
import com.velrira.utils.Status
import com.velrira.utils.Utils
import com.velrira.utils.Validation
import com.velrira.utils.callBack.AdapterCallBacks
import java.util.ArrayList
import java.util.HashMap

class CommentFragment : BottomSheetDialogFragment(), View.OnClickListener, AdapterCallBacks {
    private lateinit var binding: FragmentCommentBinding
    /**
     * Set only from the saved pair in setUpUI; while null, sendComment reads the edit text
     * instead.
     */
    private var email: String? = null
    private lateinit var pdActivity: PDActivity
    /**
     * Read from the "id" argument, and sent as comment_post_ID only when it is not empty.
     */
    private var postId: String? = null
    private var name: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        // The cast throws if another activity hosts the sheet, and it must run before setUpUI,
        // which uses pdActivity.
        pdActivity = activity as PDActivity
        setUpUI()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            Utils.setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    private fun setUpUI() {
        binding.tvClose.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        if (arguments != null) {
            postId = requireArguments().getString("id")
        }
        val list = ArrayList<String>()
        list.add("thanks for Deal")
        list.add("Bought it Thank You")
        list.add("Not working for me")
        list.add("Out Of stock")
        list.add("showing different price")
        val gridLayoutManager = GridLayoutManager(pdActivity, 2)
        // This fragment is passed as the AdapterCallBacks, so a tapped hint comes back through
        // onCommentSelect.
        val commentHintAdapter = CommentHintAdapter(list, pdActivity, this)
        binding.rvComment.apply {
            isNestedScrollingEnabled = false
            layoutManager = gridLayoutManager
            adapter = commentHintAdapter
        }
        // A saved "name,email" pair hides the name and email inputs
        if (!TextUtils.isEmpty(IFSDataSource.nameEmail)) {
            val nameEmailParts = IFSDataSource.nameEmail.split(",")
            if (nameEmailParts.isNotEmpty()) {
                // The stored pair is read back in the order sendComment writes it: name before the
                // last comma, email after it, so a comma in the name stays in the name.
                name = nameEmailParts.dropLast(1).joinToString(",")
                email = nameEmailParts.last()
                binding.edEmail.visibility = View.GONE
                binding.edName.visibility = View.GONE
            } else {
                binding.edEmail.visibility = View.VISIBLE
                binding.edName.visibility = View.VISIBLE
            }
        } else {
            binding.edEmail.visibility = View.VISIBLE
            binding.edName.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvClose -> dismiss()
            // The email check runs only after isValidate passes, so a missing comment is reported
            // first. With a saved email and the hidden field blank, isValidMail fails but the
            // non-empty saved email still lets the send go through.
            R.id.btnSend -> if (Utils.isSingleClick() && isValidate()) {
                if (Validation.isValidMail(binding.edEmail.text.toString()) || !TextUtils.isEmpty(email)) {
                    sendComment()
                    Utils.callEvents(pdActivity, "ADD_REVIEW", "ADD_REVIEW")
                } else {
                    Toast.makeText(pdActivity, "Enter valid Email", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun isValidate(): Boolean {
        // The branches run in order, so only the first missing item gets a toast. A name or email
        // passes if either its field or its saved value is non-empty.
        return when {
            binding.edComment.text.isNullOrEmpty() -> {
                Toast.makeText(pdActivity, "Enter Comment First", Toast.LENGTH_SHORT).show()
                false
            }

            binding.edName.text.isNullOrEmpty() && TextUtils.isEmpty(name) -> {
                Toast.makeText(pdActivity, "Enter Name First", Toast.LENGTH_SHORT).show()
                false
            }

            binding.edEmail.text.isNullOrEmpty() && TextUtils.isEmpty(email) -> {
                Toast.makeText(pdActivity, "Enter Email First", Toast.LENGTH_SHORT).show()
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * A chosen hint replaces any typed text, and the cursor moves to the end of it.
     */
    override fun onCommentSelect(comment: String?) {
        super.onCommentSelect(comment)
        if (!comment.isNullOrEmpty()) {
            binding.edComment.setText(comment)
            binding.edComment.setSelection(comment.length)
        }
    }

    private fun sendComment() {
        val map = HashMap<String, String>()
        map.apply {
            // The saved name and email take priority; the typed field is used only when the saved
            // value is null.
            map["author"] = name ?: binding.edName.text.toString()
            map["email"] = email ?: binding.edEmail.text.toString()
            map["comment"] = binding.edComment.text.toString()
            map["submit"] = "Submit Comment"
            map["i"] = "YOUR_API_TOKEN"
            if (!postId.isNullOrEmpty()) {
                map["comment_post_ID"] = postId!!
            }
            // Always sent as the string "0".
            map["comment_parent"] = 0.toString()
        }
        if (name.isNullOrEmpty() && email.isNullOrEmpty()) {
            IFSDataSource.nameEmail = binding.edName.text.toString() + "," + binding.edEmail.text.toString()
        }
        // The fragment is the lifecycle owner. LOADING opens the Utils.alertDialog that the
        // SUCCESS and ERROR branches close.
        pdActivity.vmDetail.postComment(map).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Utils.alertDialogDismiss()
                        resource.data?.let { result ->
                            try {
                                // The sheet closes only when s equals "success". Any other value
                                // leaves it open with no message. The default text is shown when
                                // data or m is null.
                                if (result.s.equals("success")) {
                                    val message = result.data?.m ?: "Comment sent Successfully"
                                    Toast.makeText(pdActivity, message, Toast.LENGTH_SHORT).show()
                                    dismiss()
                                }
                            } catch (ex: Exception) {
                                Utils.alertDialogDismiss()
                                val title = pdActivity.resources.getString(R.string.something_went_wrong)
                                Utils.showExceptionMessage(pdActivity, title, ex.message)
                            }
                        }
                    }
                    Status.ERROR -> {
                        Utils.alertDialogDismiss()
                        // When the resource has no message, the generic error string is used as
                        // both title and text.
                        Utils.showExceptionMessage(pdActivity, pdActivity.resources.getString(R.string.something_went_wrong), resource.message ?: pdActivity.resources.getString(R.string.something_went_wrong))
                    }
                    Status.LOADING -> {
                        Utils.alertDialog(pdActivity, false)
                    }
                }
            }
        }
    }
}
