/*
 * Shows a bottom-sheet form to add a family tree member or edit an existing one, together with an
 * optional spouse. A member given to the constructor is also stored as JSON in the arguments, and
 * rspDto reads it back; when rspDto is null the sheet is in add mode. initView fills placeholders
 * and prefills fields, and it builds one date picker shared by all four date rows. Each chosen
 * Date is kept in the tag of the row's value TextView, and submit reads it back from there. Submit
 * validates the form and hands a newly built DTO to onSubmitClickListener.
 */
package cn.quatevo.yunnian.pages.family

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseBottomSheetDialogFragment
import cn.quatevo.yunnian.bean.common.ems.GenderTypeEnums
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeNodeRspDto
import cn.quatevo.yunnian.databinding.FragmentFamilyTreeEditMemberBinding
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.GsonUtils
import cn.quatevo.yunnian.utils.getTextTrimDefaultEmpty
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

import java.util.Date

class FamilyTreeEditMemberFragment(maxHeight: Int = 0, member: FamilyTreeNodeRspDto? = null):
    BaseBottomSheetDialogFragment<FragmentFamilyTreeEditMemberBinding>(FragmentFamilyTreeEditMemberBinding::inflate,maxHeight) {
    init {
        // The member is kept in the arguments, so a sheet the fragment manager recreates still
        // edits it.
        if (member != null) arguments = Bundle().apply { putString(ARG_MEMBER, GsonUtils.gson.toJson(member)) }
    }
    /**
     * Uses the constructor member when there is one; a sheet recreated through the no-argument
     * constructor has member null and decodes the JSON from the arguments instead.
     */
    private val rspDto: FamilyTreeNodeRspDto? by lazy {
        member ?: arguments?.getString(ARG_MEMBER)?.let { GsonUtils.gson.fromJson(it, FamilyTreeNodeRspDto::class.java) }
    }
    companion object{
        private const val ARG_MEMBER = "member"
        private const val DATE_TYPE_BIRTHDAY = 0 //出生日期
        private const val DATE_TYPE_DIED_DAY = 1 //死亡日期
        private const val DATE_TYPE_SPOUSE_BIRTHDAY = 2 //配偶出生日期
        private const val DATE_TYPE_SPOUSE_DIED_DAY = 3 //配偶死亡日期
    }

    /**
     * Built in initDatePickerView; each date-row click calls show on it, so it must be built
     * before a row can be tapped.
     */
    lateinit var datePicker: TimePickerView
    /**
     * Called only after a valid submit; the sheet does not dismiss itself afterwards. A recreated
     * sheet starts with null here, and submit then does nothing until the host sets it again.
     */
    var onSubmitClickListener: ((FamilyTreeNodeRspDto)->Unit)? = null
    /**
     * Makes onResume refill the form only on the first resume, so later resumes don't overwrite
     * what the user typed.
     */
    private var isFitFormData = false
    /**
     * Refills only name, spouse name and male state; date rows and the female box are left as
     * initView set them.
     */
    private fun fitFormData(member:FamilyTreeNodeRspDto) {
        viewBinding.edtName.setText(member.name)
        viewBinding.edtSpouseName.setText(member.spouseName)
        viewBinding.checkboxMale.isChecked = member.gender == GenderTypeEnums.MALE.code
    }

    /**
     * The tag, not the displayed text, is the source of truth. It is null when no date was ever
     * picked or after a "not died" or delete-spouse reset, and any non-Date tag also yields null.
     */
    fun getDateByTextView(view: TextView): Date? {
        val date = view.tag
        if (date is Date) {
            return date
        }
        return null
    }

    /**
     * Year, month and day are the only enabled fields. The decor view is the dialog's content
     * view, so the picker opens inside the sheet's window and requires the dialog to exist
     * already.
     */
    private fun initDatePickerView() {
        viewBinding.lytBirthday.tag = DATE_TYPE_BIRTHDAY
        viewBinding.lytDiedDay.tag = DATE_TYPE_DIED_DAY
        viewBinding.lytSpouseBirthday.tag = DATE_TYPE_SPOUSE_BIRTHDAY
        viewBinding.lytSpouseDiedDay.tag = DATE_TYPE_SPOUSE_DIED_DAY
        // The picker is shown for a date row; the row's second child shows the chosen date
        datePicker = TimePickerBuilder(requireContext(), OnTimeSelectListener { date, v ->
            (v as LinearLayout).apply {
                (getChildAt(1) as TextView).apply {
                    // Text and tag are set together; submit reads only the tag.
                    text = CalendarUtils.formatDate(date)
                    tag = date

                }
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(R.string.cancel))
            .setCancelColor(ContextCompat.getColor(requireContext(), R.color.cancel_color))
            .setSubmitText(getString(R.string.yes))
            .setTitleText(getString(R.string.choose_date))
            .isCyclic(false)
            .setDecorView(requireDialog().window?.decorView?.findViewById(android.R.id.content))
            .build()
    }

    override fun initClick() {
        viewBinding.cltTop.setSingleClickListener {
            hideKeyboard(viewBinding.edtName)
        }
        viewBinding.imgClose.setSingleClickListener {
            hideKeyboard(it)
            dismiss()
        }
        // The two boxes mirror each other. Unchecking male checks female, whose listener then sets
        // male to false again, which changes nothing and fires no further callback; once either
        // box is checked, exactly one stays checked.
        viewBinding.checkboxMale.setOnCheckedChangeListener { buttonView, isChecked ->
            hideKeyboard(buttonView)
            viewBinding.checkboxFemale.isChecked = !isChecked
        }
        viewBinding.checkboxFemale.setOnCheckedChangeListener { buttonView, isChecked ->
            hideKeyboard(buttonView)
            viewBinding.checkboxMale.isChecked = !isChecked
        }
        viewBinding.lytBirthday.setSingleClickListener{
            hideKeyboard(it)
            // The tapped row is passed to show and comes back as v in the select listener, so the
            // row must be a LinearLayout whose child at index 1 is a TextView.
            datePicker.show(it)
        }
        viewBinding.lytDiedDay.setSingleClickListener{
            hideKeyboard(it)
            datePicker.show(it)
        }
        viewBinding.lytSpouseBirthday.setSingleClickListener{
            hideKeyboard(it)
            datePicker.show(it)
        }
        viewBinding.lytSpouseDiedDay.setSingleClickListener{
            hideKeyboard(it)
            datePicker.show(it)
        }
        viewBinding.tvUnDie.setSingleClickListener {
            viewBinding.tvDiedDayValue.text = getString(R.string.please_choose_died_day)
            // Clearing the tag makes submit send a null died day, meaning the member is still
            // living.
            viewBinding.tvDiedDayValue.tag = null
        }
        viewBinding.tvSpouseUnDie.setSingleClickListener {
            viewBinding.tvSpouseDiedDayValue.text = getString(R.string.please_choose_died_day)
            viewBinding.tvSpouseDiedDayValue.tag = null
        }
        // The spouse name is cleared together with both spouse date tags; on submit a blank name
        // alone would also drop the spouse dates.
        viewBinding.tvDeleteSpouse.setSingleClickListener {
            viewBinding.edtSpouseName.text = null

            viewBinding.tvSpouseBirthdayValue.text = getString(R.string.please_choose_birthday)
            viewBinding.tvSpouseBirthdayValue.tag = null

            viewBinding.tvSpouseDiedDayValue.text = getString(R.string.please_choose_died_day)
            viewBinding.tvSpouseDiedDayValue.tag = null
        }
        viewBinding.tvSubmit.setSingleClickListener {
            val name = viewBinding.edtName.getTextTrimDefaultEmpty()
            // Checks run in order: name, own birthday, own died day, spouse birthday, spouse died
            // day. The first failure shows a toast and stops the submit.
            if (name.isEmpty()) {
                toast(getString(R.string.member_name_hint))
                return@setSingleClickListener
            }
            val spouseName = viewBinding.edtSpouseName.getTextTrimDefaultEmpty()
            // Female whenever male is unchecked, including in add mode when neither box was ever
            // touched.
            val gender = if (viewBinding.checkboxMale.isChecked) {
                GenderTypeEnums.MALE.code
            } else {
                GenderTypeEnums.FEMALE.code
            }

            val birthday = getDateByTextView(viewBinding.tvBirthdayValue)
            val diedDay = getDateByTextView(viewBinding.tvDiedDayValue)

            var spouseBirthday = getDateByTextView(viewBinding.tvSpouseBirthdayValue)
            var spouseDiedDay = getDateByTextView(viewBinding.tvSpouseDiedDayValue)
            if (birthday == null) {
                toast(getString(R.string.please_choose_birthday))
                return@setSingleClickListener
            }
            // before is strict, so a died day equal to the birthday passes; only a strictly
            // earlier date is rejected.
            if (diedDay!=null && diedDay.before(birthday)) {
                toast(getString(R.string.died_day_can_not_before_birthday))
                return@setSingleClickListener
            }
            if (spouseName.isNotBlank() && spouseBirthday == null) {
                toast(getString(R.string.please_choose_spouse_birthday))
                return@setSingleClickListener
            }
            // Dates picked for a spouse whose name was then erased are discarded rather than
            // submitted.
            if (spouseName.isBlank()) {
                spouseBirthday = null
                spouseDiedDay = null
            }
            if (spouseBirthday != null && spouseDiedDay != null && spouseDiedDay.before(
                    spouseBirthday
                )
            ) {
                toast(getString(R.string.died_day_can_not_before_birthday))
                return@setSingleClickListener
            }
            // An edited member keeps its spouseId only while a spouse name remains; a new member,
            // or an erased name, sends null.
            val spouseId = if (spouseName.isNotBlank()) {
                rspDto?.spouseId
            } else null
            onSubmitClickListener?.invoke(
                FamilyTreeNodeRspDto(
                    id = rspDto?.id,
                    // An edited member keeps its generation; the host sets a new child's.
                    generation = rspDto?.generation ?: 0,
                    name = name,
                    gender = gender,
                    spouseName = spouseName,
                    birthday = birthday,
                    diedDay = diedDay,
                    spouseBirthDay = spouseBirthday,
                    spouseDiedDay = spouseDiedDay,
                    spouseId = spouseId,
                )
            )
        }
    }

    override fun initView() {

        // The spouse rows copy these placeholder texts. Tags are not set here, so a row counts as
        // filled only after a pick or a prefill.
        viewBinding.tvBirthdayValue.text = getString(R.string.please_choose_birthday)
        viewBinding.tvDiedDayValue.text = getString(R.string.please_choose_died_day)
        viewBinding.tvSpouseBirthdayValue.text = viewBinding.tvBirthdayValue.text
        viewBinding.tvSpouseDiedDayValue.text = viewBinding.tvDiedDayValue.text
        initDatePickerView()
        rspDto?.let {
            // Only non-null dates overwrite the placeholders.
            viewBinding.tvTitle.text = getString(R.string.edit_family_tree_member_title)
            viewBinding.edtName.setText(it.name)
            viewBinding.edtSpouseName.setText(it.spouseName)
            it.birthday?.let { date ->
                viewBinding.tvBirthdayValue.text = CalendarUtils.formatDate(date)
                viewBinding.tvBirthdayValue.tag = date
            }
            it.diedDay?.let { date ->
                viewBinding.tvDiedDayValue.text = CalendarUtils.formatDate(date)
                viewBinding.tvDiedDayValue.tag = date
            }
            it.spouseBirthDay?.let { date ->
                viewBinding.tvSpouseBirthdayValue.text = CalendarUtils.formatDate(date)
                viewBinding.tvSpouseBirthdayValue.tag = date
            }

            it.spouseDiedDay?.let { date ->
                viewBinding.tvSpouseDiedDayValue.text = CalendarUtils.formatDate(date)
                viewBinding.tvSpouseDiedDayValue.tag = date
            }
            viewBinding.checkboxMale.isChecked = it.gender == GenderTypeEnums.MALE.code
            // Set explicitly because assigning false to an already unchecked checkboxMale fires
            // no listener and would leave checkboxFemale unchecked.
            viewBinding.checkboxFemale.isChecked = !viewBinding.checkboxMale.isChecked

        }?: run{
            viewBinding.tvTitle.text = getString(R.string.add_family_tree_member_title)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host's lambda reference together with the fragment.
        onSubmitClickListener = null
    }
    override fun onResume() {
        super.onResume()
        // Runs fitFormData once for an edited member. In add mode rspDto is null, so the flag
        // stays false and nothing is filled.
        if(!isFitFormData){
            rspDto?.run {
                fitFormData(this)
                isFitFormData = true
            }
        }
    }
}
