/*
 * Backs the stack screen of the consent UI. It turns one stack from the TCModel's vendor list into
 * switch items and writes switch changes back into the model's consent vectors. Purpose and
 * special-feature items are built the same way. First the vendor list entries are kept where the
 * matching vector's contains is true, then only those the stack lists remain. Accept-all,
 * reject-all and updateConsents all write straight into the shared tcModel, so anything else
 * holding that model sees the change.
 */
package com.inmobi.cmp.presentation.stacks

import androidx.lifecycle.ViewModel
import com.inmobi.cmp.core.model.TCModel
import com.inmobi.cmp.data.model.StacksScreen
import com.inmobi.cmp.data.repository.TranslationsTextRepository
import com.inmobi.cmp.presentation.components.switchlist.SwitchItemData
import com.inmobi.cmp.presentation.components.switchlist.SwitchItemType

class StacksViewModel(
    private val tcModel: TCModel,
    private val translationsTextRepository: TranslationsTextRepository,
) : ViewModel() {

    /**
     * Items follow the iteration order of the vendor list's purposes map. A missing vendor list or
     * an unknown stack id yields an empty list. For example, if stack 3 lists purposes [2, 4] and
     * purposeConsents contains 1 and 2, one item is returned, for purpose 2.
     */
    private fun getStackPurposesList(stackId: Int): MutableList<SwitchItemData> {
        val switchList: MutableList<SwitchItemData> = mutableListOf()

        // Get our TC purposes data from GVL and filter by our purposes consents
        tcModel.gvl?.purposes?.let { purposes ->
            val filteredPurposesMap = purposes.filter { tcModel.purposeConsents.contains(it.value.id) }

            // Filter our purposes list by our stacks
            val filteredStacksPurposesMap = filteredPurposesMap.filter { purpose ->
                tcModel.gvl?.stacks
                    ?.get(stackId.toString())?.purposes
                    ?.contains(purpose.value.id) ?: false
            }

            // selectedState comes straight from the consent vector and may be null.
            filteredStacksPurposesMap.forEach {
                switchList.add(
                    SwitchItemData(
                        value = it.value,
                        selectedState = tcModel.purposeConsents[it.value.id],
                        itemType = SwitchItemType.PURPOSE
                    )
                )
            }
        }

        return switchList
    }

    /**
     * Same two-step filter as for purposes, applied to specialFeatureOptions and the stack's
     * specialFeatures.
     */
    private fun getStackSpecialFeaturesList(stackId: Int): MutableList<SwitchItemData> {
        val switchList: MutableList<SwitchItemData> = mutableListOf()

        // Get our TC special features data from GVL and filter by our special features consents
        tcModel.gvl?.specialFeatures?.let { features ->
            val filteredPurposesMap = features.filter { tcModel.specialFeatureOptions.contains(it.value.id) }

            // Filter our special features list by our stacks
            val filteredStacksPurposesMap = filteredPurposesMap.filter { purpose ->
                tcModel.gvl?.stacks
                    ?.get(stackId.toString())?.specialFeatures
                    ?.contains(purpose.value.id) ?: false
            }

            filteredStacksPurposesMap.forEach {
                switchList.add(
                    SwitchItemData(
                        value = it.value,
                        selectedState = tcModel.specialFeatureOptions[it.value.id],
                        itemType = SwitchItemType.SPECIAL_FEATURE
                    )
                )
            }
        }

        return switchList
    }

    /**
     * A null selectedState counts as off and unsets the purpose.
     */
    private fun updatePurposeConsents(purposeItem: SwitchItemData) {
        val purposeId = purposeItem.value.id

        if (purposeItem.selectedState == true) {
            tcModel.purposeConsents.set(purposeId)
        } else {
            tcModel.purposeConsents.unset(purposeId)
        }
    }

    private fun updateSpecialFeatureConsents(specialFeatureItem: SwitchItemData) {
        val specialFeatureId = specialFeatureItem.value.id

        if (specialFeatureItem.selectedState == true) {
            tcModel.specialFeatureOptions.set(specialFeatureId)
        } else {
            tcModel.specialFeatureOptions.unset(specialFeatureId)
        }
    }

    /**
     * Only ids that pass the list filter are touched. Ids the stack lists that fail the contains
     * check stay as they are.
     */
    fun acceptAllConsents(stackId: Int) {
        getStackPurposesList(stackId).forEach { purposeItem ->
            tcModel.purposeConsents.set(purposeItem.value.id)
        }
        getStackSpecialFeaturesList(stackId).forEach { specialFeatureItem ->
            tcModel.specialFeatureOptions.set(specialFeatureItem.value.id)
        }
    }

    /**
     * Uses the same filtered lists as acceptAllConsents, so it unsets exactly the ids that call
     * would set.
     */
    fun rejectAllConsents(stackId: Int) {
        getStackPurposesList(stackId).forEach { purposeItem ->
            tcModel.purposeConsents.unset(purposeItem.value.id)
        }
        getStackSpecialFeaturesList(stackId).forEach { specialFeatureItem ->
            tcModel.specialFeatureOptions.unset(specialFeatureItem.value.id)
        }
    }

    /**
     * Purposes come first, then special features. The result is the purposes list extended in
     * place and is rebuilt on every call.
     */
    fun getAllSwitchItemsList(stackId: Int): List<SwitchItemData> {
        val purposesList = getStackPurposesList(stackId)
        val specialFeaturesList = getStackSpecialFeaturesList(stackId)

        purposesList.addAll(specialFeaturesList)

        return purposesList
    }

    /**
     * Sends the switch to the vector that matches its item type.
     */
    fun updateConsents(switchItem: SwitchItemData) {
        when (switchItem.itemType) {
            SwitchItemType.PURPOSE -> updatePurposeConsents(switchItem)
            SwitchItemType.SPECIAL_FEATURE -> updateSpecialFeatureConsents(switchItem)
        }
    }

    /**
     * Collapsing into a set leaves at most two values. {true} means every switch with a state is
     * on, {true, false} means mixed, and an empty set means no switch has a state.
     */
    fun getCurrentConsentsStates(stackId: Int): Set<Boolean> {
        val getConsentsStatesList = mutableSetOf<Boolean>()

        getAllSwitchItemsList(stackId).forEach { switchItem ->

            switchItem.selectedState?.let {
                getConsentsStatesList.add(
                    it
                )
            }
        }

        return getConsentsStatesList
    }

    /**
     * Stacks are keyed by the id's decimal string. The result is null when the vendor list or that
     * key is missing.
     */
    fun getStackName(stackId: Int): String? {
        return tcModel.gvl?.stacks?.get(stackId.toString())?.name
    }

    fun getStacksScreenTexts(): StacksScreen {
        return translationsTextRepository.getStacksScreenTexts()
    }
}
