/*
 * Supplies shared app objects for injection: Android main-thread schedulers, the database
 * connection source, the application context and its default preferences, log sinks, the updater
 * and the listing item controller. Some methods take others' results as parameters, so the view
 * scheduler wraps the main scheduler and the preferences come from the provided context. The
 * AndroidModule_ factory classes call each method and reject a null result.
 */
package lanviria.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.j256.ormlite.support.ConnectionSource;

import java.util.Map;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.DatabaseHelper;
import lanviria.database.FavoritesRepository;
import lanviria.logging.ErrorReporterLog;
import lanviria.logging.Log;
import lanviria.logging.LogcatLog;
import lanviria.logging.Logger;
import lanviria.logging.ReporterJobLog;
import lanviria.udpates.LanviriaUpdater;
import lanviria.udpates.LanviriaVersionMigration;
import lanviria.ui.common.listings.BasicListingItemController;
import lanviria.ui.common.listings.ListingItemController;
import lanviria.util.rxjava.MainScheduler;
import lanviria.util.rxjava.ViewScheduler;

import rx.android.schedulers.AndroidSchedulers;

public class AndroidModule {

	MainScheduler provideMainScheduler() {
		return new MainScheduler(AndroidSchedulers.mainThread());
	}

	/**
	 * Builds on the injected MainScheduler instead of calling AndroidSchedulers directly.
	 */
	ViewScheduler provideViewScheduler(MainScheduler main) {
		return new ViewScheduler(main);
	}

	/**
	 * Takes the connection source from the DatabaseHelper instance returned by its static
	 * getHelper, not from an injected dependency.
	 */
	ConnectionSource provideConnectionSource() {
		return DatabaseHelper.getHelper().getConnectionSource();
	}

	Context provideContext() {
		return App.getContext();
	}

	SharedPreferences provideSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	ErrorReporterLog provideErrorReporterLog(ErrorReporter reporter) {
		return new ErrorReporterLog(reporter);
	}

	Log provideJobLogger(ErrorReporterLog errorLog, ErrorReporter reporter) {
		return new ReporterJobLog(errorLog, reporter);
	}

	Log provideLogcatLog() {
		return new LogcatLog();
	}

	/**
	 * The numeric constant goes straight to LanviriaUpdater, along with the migrations keyed by
	 * Integer.
	 */
	LanviriaUpdater provideLanviriaUpdater(Map<Integer, LanviriaVersionMigration> updates, SharedPreferences sp, ApiService service, Logger logger) {
		return new LanviriaUpdater(updates, sp, service, 1470100, logger);
	}

	/**
	 * Creates a new Logger on each call and registers the error-reporter log on it as a sink.
	 */
	Logger provideLogger(ErrorReporterLog report, Log logcat) {
		Logger logger = new Logger();
		logger.add(report);
		return logger;
	}

	/**
	 * Only the context's resources reach the controller, and the ApiService Provider is handed on
	 * unresolved.
	 */
	ListingItemController provideListingItemController(
		Context context,
		FavoritesRepository favoritesRepository,
		SendSingleMessageUsecase sendSingleMessageUsecase,
		Provider<ApiService> apiService) {
		return new BasicListingItemController(
			context.getResources(),
			favoritesRepository,
			sendSingleMessageUsecase,
			apiService);
	}
}
