package app.journal.state

/** The user_tag entity, under the name this package uses for it. */
typealias UserTagEntity = app.data.models.UserTagEntity
