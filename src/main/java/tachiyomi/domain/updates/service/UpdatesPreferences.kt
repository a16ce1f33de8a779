package tachiyomi.domain.updates.service
