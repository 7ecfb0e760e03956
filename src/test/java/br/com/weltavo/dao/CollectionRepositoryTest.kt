/*
 * Checks the application's collection repository against a real database under Robolectric: two
 * inserts, each finder, counting, deletion and the last-id query.
 */
package br.com.weltavo.dao

import br.com.weltavo.AppHost
import br.com.weltavo.application.WeltaVoApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionRepositoryTest {

    @Test
    fun roundTripsAMiniatureThroughTheApplicationsDatabase() = runBlocking {
        // prepare() runs first, so the repository opens a fresh database for this test.
        AppHost.prepare()
        val repository = (AppHost.context as WeltaVoApplication).collectionRepository
        repository.insertMiniature(MiniatureEntity("HW01", "Twin Mill", "Legends", "", "Hot Wheels", "2021", 2, null))
        repository.insertMiniature(MiniatureEntity("MB07", "Land Rover", "Off Road", "", "Matchbox", "2020", 1, null))

        val found = repository.findByCode("HW01")!!
        assertEquals("Twin Mill", found.name)
        assertEquals(2, found.number)
        // Each field takes a pattern with % as the wildcard; only the second row's name matches
        // "%rover%".
        assertEquals(listOf("MB07"), repository.findByFields("%", "%rover%", "%", "%", "%", "%").map { it.code })
        assertEquals(2, repository.getTotalRecords())
        assertEquals(listOf("MB07"), repository.findByQuery("SELECT * FROM miniature WHERE brand = 'Matchbox'").map { it.code })
        // The two inserts get consecutive ids, so the last id is one past the first row's id.
        assertEquals(found.id!! + 1, repository.findLastMiniatureId())

        repository.delete(found)
        assertNull(repository.findByCode("HW01"))
        assertEquals(1, repository.getTotalRecords())
        repository.deleteAll()
        // With no rows left, there is no last id.
        assertNull(repository.findLastMiniatureId())
    }
}
