package com.google.firebase.database

import com.google.firebase.FirebaseApp

/**
 * Stand-in for Firebase Realtime Database (firebase-database is not served, and the cloud database
 * can't be had): each database URL holds one tree in this process's memory, and every listener on
 * a path hears each write under it.
 */
class FirebaseDatabase private constructor() {

    internal val root = HashMap<String, Any?>()
    internal val listeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    internal fun valueAt(path: List<String>): Any? =
        path.fold(root as Any?) { node, name -> (node as? Map<*, *>)?.get(name) }

    @Suppress("UNCHECKED_CAST")
    internal fun write(path: List<String>, value: Any?) {
        synchronized(this) {
            var node = root
            path.dropLast(1).forEach { name -> node = node.getOrPut(name) { HashMap<String, Any?>() } as HashMap<String, Any?> }
            if (value == null) node.remove(path.last()) else node[path.last()] = resolve(value)
        }
        listeners.toList().filter { (reference, _) -> path.take(reference.path.size) == reference.path || reference.path.take(path.size) == path }
            .forEach { (reference, listener) -> listener.onDataChange(DataSnapshot(valueAt(reference.path))) }
    }

    /** Server timestamps become this device's time; numbers are stored as Long, as the real one does. */
    private fun resolve(value: Any): Any = when {
        value == ServerValue.TIMESTAMP -> System.currentTimeMillis()
        value is Int -> value.toLong()
        else -> value
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(app: FirebaseApp, url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase() }
        }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, internal val path: List<String>) {

    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun updateChildren(update: Map<String, Any?>) = update.forEach { (name, value) -> database.write(path + name, value) }

    fun removeValue() = database.write(path, null)

    fun onDisconnect(): OnDisconnect = OnDisconnect()

    /** The listener hears the current value at once, then every change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listeners.add(this to listener)
        listener.onDataChange(DataSnapshot(database.valueAt(path)))
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.listeners.removeAll { it.second === listener }
    }
}

/**
 * Writes kept for when this client goes away; a process never loses its own connection to memory,
 * so they are only held.
 */
class OnDisconnect internal constructor() {
    val pendingUpdates = HashMap<String, Any?>()

    fun updateChildren(update: Map<String, Any?>) = pendingUpdates.putAll(update)
}

class DataSnapshot internal constructor(private val value: Any?) {

    fun child(path: String): DataSnapshot = DataSnapshot((value as? Map<*, *>)?.get(path))

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(type: GenericTypeIndicator<T>): T? = value as T?
}

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)

    fun onCancelled(databaseError: DatabaseError)
}

class DatabaseError(val code: Int, val message: String, val details: String)

class DatabaseException(message: String) : RuntimeException(message)

abstract class GenericTypeIndicator<T>

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
