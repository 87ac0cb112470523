/*
 * Lists the files in FileUtils.tempPath as capture records in a grid and lets the user select and
 * delete them. A background thread reads the folder and builds FileBean entries, then the UI
 * thread appends them to the list the adapter already holds and refreshes the grid. The title
 * bar's right image enters selection mode and the right text leaves it. The adapter reports
 * selection changes through onSelectionChanged, which updates the select-all box and the delete
 * button. Delete asks for confirmation, removes the files on another thread, then drops them from
 * the adapter's list on the UI thread.
 */
package com.valvatec.album.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.FileAdapter
import com.jayfeng.lesscode.core.OooO0o_2
import app.util3.AppUtils
import app.util3.FileUtils
import com.valvatec.album.R
import com.valvatec.album.bean.FileBean
import com.valvatec.album.ui.base.BaseActivity
import com.valvatec.album.widget.BaseDia
import rx.Subscription
import java.io.File
import kotlin.concurrent.thread

class CaptureRecordActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, FileAdapter.SelectionListener {

    private var activityRef: CaptureRecordActivity? = null

    private var emptyView: TextView? = null
    private var adapter: FileAdapter? = null
    private var tvDeleteImg: TextView? = null
    private var cbSelectAll: CheckBox? = null
    private var llNoEdit: LinearLayout? = null

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)
        activityRef = this
        initView()
    }

    private fun initView() {
        val imgRecycleView = findViewById<RecyclerView>(R.id.rv_picture)
        // Three columns, scrolling vertically.
        val gridLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        imgRecycleView.layoutManager = gridLayoutManager
        // This same list is given to the adapter here, filled later on the UI thread with the
        // loader thread's results, then handed over again through setFiles.
        val alFile = ArrayList<FileBean>()
        adapter = FileAdapter(this, alFile, this)
        imgRecycleView.adapter = adapter

        findViewById<View>(R.id.btn_add).visibility = View.GONE
        llNoEdit = findViewById(R.id.ll_edit)
        cbSelectAll = findViewById(R.id.cb_select_all)
        val tvRecoveImg = findViewById<View>(R.id.tv_recover)
        val tvMoveImg = findViewById<View>(R.id.tv_move)
        val tvBackupsImg = findViewById<View>(R.id.tv_backups)
        
        tvDeleteImg = findViewById(R.id.tv_delete)
        cbSelectAll?.setOnCheckedChangeListener(this)
        
        // INVISIBLE keeps the space these actions take in the edit bar, so delete is the only
        // action shown.
        tvRecoveImg.visibility = View.INVISIBLE
        tvMoveImg.visibility = View.INVISIBLE
        tvBackupsImg.visibility = View.INVISIBLE

        tvDeleteImg?.setOnClickListener(this)

        emptyView = findViewById(R.id.tv_no_data)
        // The list is still empty here, so the empty view shows and the edit image is hidden until
        // loading finishes.
        emptyView?.visibility = if (alFile.isEmpty()) View.VISIBLE else View.GONE
        emptyView?.text = ""

        setRightImage(R.mipmap.ic_bianji, if (alFile.isEmpty()) View.GONE else View.VISIBLE, this)

        toggleLoading(true)
        
        // Load the capture records from disk in the background, then hand them to the adapter
        thread {
            val tempPath = File(FileUtils.tempPath)
            // listFiles returns null if the folder is missing or unreadable; an empty list is used
            // then, so the screen ends up showing the empty view.
            val fileList = tempPath.listFiles()?.asList() ?: ArrayList<File>()

            val fileBean0 = FileBean()
            Log.i("FileBean>>>", fileBean0.toString())
            val loaded = ArrayList<FileBean>()
            for (f in fileList) {
                val fileBean = FileBean()
                fileBean.fileName = f.name
                fileBean.filePath = f.absolutePath
                // Every entry gets fileType 0 and the capture-record flag; nothing is filtered, so
                // subfolders of the folder are listed as well.
                fileBean.fileType = 0
                fileBean.isCaptureRecord = true
                loaded.add(fileBean)
            }

            // The adapter and its list are only touched on the UI thread; the loader thread fills
            // its own list and hands it over here.
            runOnUiThread(
                Runnable {
                    alFile.addAll(loaded)
                    adapter?.setFiles(alFile)
                    adapter?.notifyDataSetChanged()
                    // refreshList also calls exitEditMode, which shows the edit image only if
                    // itemCount is above zero, so the image appears only when records were found.
                    refreshList()
                    toggleLoading(false)
                }
            )
        }
    }

    companion object {
        private fun dismissDialog(obj: BaseDia) {
            obj.dismiss()
        }

        private fun closeActivity(activity: CaptureRecordActivity, v: View) {
            activity.finish()
        }

        /**
         * refreshList runs first because its exitEditMode clears the selection, so
         * updateSelectionState then sees nothing selected and greys out the delete button.
         */
        private fun onDeleteFinished(activity: CaptureRecordActivity) {
            activity.refreshList()
            activity.updateSelectionState()
            activity.toggleLoading(false)
        }
    }

    override fun setupTitleBar() {
        setTitleText(getString(R.string.capture_record))
        setLeftImage(R.mipmap.ic_back, 0) { closeActivity(this, it) }
        setRightImage(R.mipmap.ic_bianji, View.VISIBLE, this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user tap, so setting isChecked from updateSelectionState
        // does not select or clear every item again.
        if (!buttonView.isPressed) return
        adapter?.selectAll(isChecked)
    }

    override fun onClick(v: View) {
        if (AppUtils.isFastClick()) return
        when (v.id) {
            R.id.tv_delete -> {
                // With no adapter nothing happens; with nothing checked the please_choose_file
                // string goes to OooO0o_2.OooO00o instead of opening the dialog.
                val alFile = adapter?.checkedFiles ?: return
                if (alFile.size == 0) {
                    OooO0o_2.OooO00o(resources.getString(R.string.please_choose_file))
                    return
                }
                showDeleteDialog()
            }
            // These ids belong to the title bar's right text and image, which are given this
            // activity as their click listener.
            R.id.rightText -> exitEditMode()
            R.id.rightImg -> enterEditMode()
        }
    }

    private fun exitEditMode() {
        val adapter = this.adapter ?: return
        llNoEdit?.visibility = View.GONE
        setRightImage(R.mipmap.ic_bianji, if (adapter.itemCount > 0) View.VISIBLE else View.GONE, this)
        setRightText(R.color.colorAccent, resources.getString(R.string.cancel), View.GONE, null)
        adapter.setSelectionMode(false)
        // Clearing every check means a later enterEditMode starts with nothing selected.
        adapter.selectAll(false)
    }

    private fun enterEditMode() {
        llNoEdit?.visibility = View.VISIBLE
        setRightText(R.color.colorAccent, resources.getString(R.string.cancel), View.VISIBLE, this)
        setRightImage(-1, View.GONE, null)
        adapter?.setSelectionMode(true)
    }

    override fun onSelectionChanged() {
        updateSelectionState()
    }

    private fun updateSelectionState() {
        val selectedFiles = adapter?.checkedFiles
        
        // Otherwise the box is checked only when the counts match: with 3 items, 3 checked ticks
        // it and 2 checked clears it, while delete turns blue.
        if (selectedFiles != null && selectedFiles.size == 0) {
            cbSelectAll?.isChecked = false
            tvDeleteImg?.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_delete_gray), null, null)
            tvDeleteImg?.setTextColor(ContextCompat.getColor(this, R.color.black_999))
        } else {
            cbSelectAll?.isChecked = (selectedFiles?.size == adapter?.itemCount)
            tvDeleteImg?.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_delete_blue), null, null)
            tvDeleteImg?.setTextColor(ContextCompat.getColor(this, R.color.app_darkblue))
        }
    }

    private fun showDeleteDialog() {
        val activity = this
        BaseDia(this)
            .content(resources.getString(R.string.sure_delet))
            .leftBtn(resources.getString(R.string.cancel), -1, ::dismissDialog)
            .rightBtn(resources.getString(R.string.delete), -1) { dia ->
                activity.startDelete()
                // startDelete only starts the background work, so the dialog closes right away
                // while files are being deleted.
                dia.dismiss()
            }
            .show()
    }

    private fun startDelete() {
        val currentAdapter = adapter ?: return
        val selectedFiles = currentAdapter.checkedFiles
        if (selectedFiles.size == 0) {
            OooO0o_2.OooO00o(resources.getString(R.string.please_choose_file))
            return
        }
        
        showLoading(resources.getString(R.string.zhixingzhong))
        val activity = this
        Thread {
            // Each selected path is passed to FileUtils.deleteFile off the UI thread.
            for (fileInfo in selectedFiles) {
                FileUtils.deleteFile(fileInfo.filePath)
            }
            val allFiles = currentAdapter.getFiles()
            activity.runOnUiThread {
                // The selected beans are removed from the adapter's own list on the UI thread,
                // then onDeleteFinished refreshes the grid, leaves edit mode and calls
                // toggleLoading(false).
                allFiles.removeAll(selectedFiles)
                onDeleteFinished(activity)
            }
        }.start()
    }

    private fun refreshList() {
        val currentAdapter = adapter ?: return
        currentAdapter.notifyDataSetChanged()
        // The empty view follows the adapter's list size after any load or delete.
        emptyView?.visibility = if (currentAdapter.getFiles().size > 0) View.GONE else View.VISIBLE
        exitEditMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }
}
