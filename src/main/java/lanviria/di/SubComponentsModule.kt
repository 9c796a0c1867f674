/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a graph.
 */
package lanviria.di

import dagger.Module

@Module
class SubComponentsModule
