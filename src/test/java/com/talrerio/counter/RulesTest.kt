/*
 * Checks how counts are formatted for display, and that a CounterModel comes back equal after a
 * Parcel round trip, including a null step and a single counter with no members.
 */
package com.talrerio.counter

import android.os.Parcel
import com.talrerio.counter.model.CounterModel
import com.talrerio.counter.model.MemberModel
import com.talrerio.counter.util.NumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : AppTest() {
    @Test
    fun countsShowWholeValuesWithoutAFractionAndOthersInFull() {
        val format = NumberFormatter.instance
        assertEquals(listOf("5", "-3", "0"), listOf(5.0, -3.0, 0.0).map { format.formatNumber(it) })
        assertEquals(listOf("2.5", "-0.125"), listOf(2.5, -0.125).map { format.formatNumber(it) })
        // Large whole numbers print in full digits, with no exponent.
        assertEquals("10000000000", format.formatNumber(1e10))
    }

    private fun roundTrip(model: CounterModel): CounterModel {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // Rewinds the parcel, so reading starts where writing began.
        parcel.setDataPosition(0)
        return CounterModel.CREATOR.createFromParcel(parcel) as CounterModel
    }

    @Test
    fun aCounterSurvivesTheParcelWithItsMembersAndANullStep() {
        val model = CounterModel("Score", "pt", null, mutableListOf(MemberModel("A", 1.5), MemberModel()), false, true)
        val copy = roundTrip(model)
        assertEquals(model, copy)
        assertNull(copy.step)
        assertEquals(2.0, roundTrip(CounterModel(null, null, 2.0, mutableListOf(), false, false)).step!!, 0.0)
        // A single counter written with no members comes back holding one default member.
        val single = roundTrip(CounterModel(null, null, null, mutableListOf(), true, false))
        assertTrue(single.single)
        assertEquals(listOf(MemberModel()), single.memberList)
    }
}
