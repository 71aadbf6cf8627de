package com.talmetec.talmetec.util;

/**
 * A class representing the state of network requests during pagination. Includes loading,
 * error, and success states for both initial data loading and loading more data.
 */
public class NetworkState {

    /**
     * Represents different states of network operations.
     */
    public enum Status {
        EMPTY,          // No data available
        LOADING_INITIAL, // Loading initial data
        INITIAL_LOADED,  // Initial data successfully loaded
        LOADING_MORE,    // Loading additional data
        MORE_LOADED,     // Additional data successfully loaded
        FINISHED,        // All data has been loaded
        NEW_ITEM,        // New item added
        DELETED_ITEM,    // Item deleted
        FAILED           // Operation failed
    }

    // Predefined network states
    public static NetworkState emptyState = new NetworkState(Status.EMPTY, null);
    public static NetworkState loadingInitialState = new NetworkState(Status.LOADING_INITIAL, null);
    public static NetworkState initialLoadedState = new NetworkState(Status.INITIAL_LOADED, null);
    public static NetworkState loadingMoreState = new NetworkState(Status.LOADING_MORE, null);
    public static NetworkState moreLoadedState = new NetworkState(Status.MORE_LOADED, null);
    public static NetworkState finishedState = new NetworkState(Status.FINISHED, null);
    public static NetworkState newItemState = new NetworkState(Status.NEW_ITEM, null);
    public static NetworkState deletedItemState = new NetworkState(Status.DELETED_ITEM, null);

    // Error and status information
    private final Status status;
    private final String message;

    /**
     * Creates a new NetworkState with the specified status and optional message.
     *
     * @param status  The current status of the network operation
     * @param message An optional return message, especially useful for error states
     */
    public NetworkState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Factory method to create a failed state with an error message.
     *
     * @param msg Error message describing the failure
     * @return A new NetworkState with FAILED status
     */
    public static NetworkState failed(String msg) {
        return new NetworkState(Status.FAILED, msg);
    }

    /**
     * Gets the optional return message, typically used for error details.
     *
     * @return The return message, or null if not applicable
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets the current status of the network state.
     *
     * @return The current network status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Checks if the current state is a loading state (initial or more data).
     *
     * @return true if loading, false otherwise
     */
    public boolean isLoading() {
        return status == Status.LOADING_INITIAL || status == Status.LOADING_MORE;
    }
}
