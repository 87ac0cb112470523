package workimpl;

import work.Result;

import workmanager.Operation;
import workmanager.Schedulers;
import workmanager.Scheduler;
import workmanager.WorkManagerImpl;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.UUID;

import workmodel.DependencyDao;
import workmodel.WorkSpecDao;

/**
 * A {@link Runnable} that cancels work together with the work depending on it.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class CancelWorkRunnable implements Runnable {
	/**
	 * Holds the outcome of run(); getOperation exposes it.
	 */
	private final Operation operation = new Operation();

	/**
	 * Cancels workSpecId and all work reachable through dependencies. Work already SUCCEEDED or
	 * FAILED keeps its state, but its dependents are still visited.
	 */
	private void cancelWorkChain(WorkDatabase workDatabase, String workSpecId) {
		WorkSpecDao workSpecDao = workDatabase.OooOoo0();
		DependencyDao dependencyDao = workDatabase.OooOo00();

		// Walk the chain of dependent work breadth-first.
		LinkedList<String> idsToProcess = new LinkedList<>();
		idsToProcess.add(workSpecId);
		while (!idsToProcess.isEmpty()) {
			String id = idsToProcess.remove();
			WorkInfo.State state = workSpecDao.getState(id);
			if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
				workSpecDao.setState(WorkInfo.State.CANCELLED, id);
			}
			// Dependents are queued whatever the current state, so a finished parent does not
			// shield its children. An id reached by two paths is processed twice and set CANCELLED
			// again.
			idsToProcess.addAll(dependencyDao.getDependentWorkIds(id));
		}
	}

	/**
	 * The stored chain is updated first, then the running work is stopped and each scheduler drops
	 * the id.
	 */
	void cancelWorkById(WorkManagerImpl workManagerImpl, String id) {
		cancelWorkChain(workManagerImpl.getWorkDatabase(), id);
		workManagerImpl.getProcessor().stopAndCancelWork(id);
		for (Scheduler scheduler : workManagerImpl.getSchedulers()) {
			scheduler.cancel(id);
		}
	}

	void rescheduleEligibleWork(WorkManagerImpl workManagerImpl) {
		Schedulers.schedule(
				workManagerImpl.getConfiguration(),
				workManagerImpl.getWorkDatabase(),
				workManagerImpl.getSchedulers());
	}

	/**
	 * Any Throwable from runInternal, Errors included, becomes a FAILURE result instead of
	 * reaching the executing thread.
	 */
	@Override public void run() {
		try {
			runInternal();
			operation.setResult(Result.SUCCESS);
		}
		catch (Throwable exception) {
			operation.setResult(new Result.State.FAILURE(exception));
		}
	}

	/**
	 * Subclasses perform the cancellation here; a throw is reported as FAILURE by run().
	 */
	abstract void runInternal();

	public Result getOperation() {
		return operation;
	}

	/**
	 * A {@link CancelWorkRunnable} that cancels the work with the given {@code id}.
	 *
	 * @param id              The {@link UUID} of the work to cancel
	 * @param workManagerImpl The {@link WorkManagerImpl} to act on
	 * @return The instance of {@link CancelWorkRunnable}
	 */
	public static CancelWorkRunnable forId(
			@NonNull final UUID id,
			@NonNull final WorkManagerImpl workManagerImpl) {
		return new CancelWorkRunnable() {
			@WorkerThread
			@Override
			void runInternal() {
				RoomDatabase workDatabase = workManagerImpl.getWorkDatabase();
				workDatabase.OooO0OO();
				try {
					cancelWorkById(workManagerImpl, id.toString());
					workDatabase.OooOOo();
				} finally {
					workDatabase.OooO0oO();
				}
				// Placed after the finally block, so it runs only when the cancellation did not
				// throw.
				rescheduleEligibleWork(workManagerImpl);
			}
		};
	}

	/**
	 * A {@link CancelWorkRunnable} that cancels all unfinished work with tag {@code tag}.
	 *
	 * @param tag             The tag of work which needs to be cancelled.
	 * @param workManagerImpl The {@link WorkManagerImpl} to act on.
	 * @return The instance of {@link CancelWorkRunnable}
	 */
	public static CancelWorkRunnable forTag(
			@NonNull final String tag,
			@NonNull final WorkManagerImpl workManagerImpl) {
		return new CancelWorkRunnable() {
			@WorkerThread
			@Override
			void runInternal() {
				WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
				workDatabase.OooO0OO();
				try {
					// Every unfinished item with the tag, with its dependents, is cancelled before
					// the OooOOo call; an empty list still reaches that call.
					for (String workSpecId : workDatabase.OooOoo0().getUnfinishedWorkWithTag(tag)) {
						cancelWorkById(workManagerImpl, workSpecId);
					}
					workDatabase.OooOOo();
				} finally {
					workDatabase.OooO0oO();
				}
				rescheduleEligibleWork(workManagerImpl);
			}
		};
	}

	/**
	 * A {@link CancelWorkRunnable} that cancels all unfinished work with the given name.
	 *
	 * @param name            The name of the work that has to be cancelled.
	 * @param workManagerImpl The {@link WorkManagerImpl} to use.
	 * @param allowReschedule Whether eligible work is scheduled again afterwards.
	 * @return The instance of {@link CancelWorkRunnable}
	 */
	public static CancelWorkRunnable forName(
			@NonNull final String name,
			@NonNull final WorkManagerImpl workManagerImpl,
			final boolean allowReschedule) {
		return new CancelWorkRunnable() {
			@WorkerThread
			@Override
			void runInternal() {
				WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
				workDatabase.OooO0OO();
				try {
					for (String workSpecId : workDatabase.OooOoo0().getUnfinishedWorkWithName(name)) {
						cancelWorkById(workManagerImpl, workSpecId);
					}
					workDatabase.OooOOo();
				} finally {
					workDatabase.OooO0oO();
				}
				// When allowReschedule is false, no scheduling pass follows the cancellation.
				if (allowReschedule) {
					rescheduleEligibleWork(workManagerImpl);
				}
			}
		};
	}
}
